package game.items;

import game.Game;
import game.world.Level;

/**
 * The item with ID 0. Using it has no effect.
 */
public class Void_Item extends Item {
	public Void_Item() {
		super(0);
	}
	public void use(Level l,Game g) {
		//nothing. this is void :)
	}
}
