/*
 * Base for items identified by a fixed ID; subclasses must implement use, while update and render
 * do nothing by default.
 */
package game.items;

import game.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public abstract class Item {
	public final int ID;
	public Item(int ID) {
		this.ID=ID;
	}
	public abstract void use(Level l,Game g);
	public void update(Level l) {
		//nothing
	}
	public void render(Screen s,Vector2f camPos) {
		//nothing
	}
}
