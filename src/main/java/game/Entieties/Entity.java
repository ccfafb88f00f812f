/*
 * Base type that holds a mutable position vector; Bullet passes its start point here.
 */
package game.Entieties;

import math.Vector2f;

public class Entity {
	public Vector2f position;
	
	public Entity(Vector2f position) {
		this.position = position;
	}
}
