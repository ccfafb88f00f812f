/*
 * Base for projectiles: an entity with a position plus an isAlive flag, which Level.update checks
 * after each tick to drop the bullet.
 */
package game.Entieties;

import game.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public abstract class Bullet extends Entity {
	public boolean isAlive = true;
	
	public Bullet(float x, float y) {
		super(new Vector2f(x, y));
	}
	
	public abstract void update(Level l, Game g);
	
	public abstract void render(Screen s, Level l);
}
