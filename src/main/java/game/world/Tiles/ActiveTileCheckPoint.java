/*
 * Checkpoint tile (ID 19, passed to Tile's constructor with false) that draws one of two sprites
 * depending on its active flag. action() calls the map's disableAllBlocksWithID for its own ID,
 * then marks itself active. It then stores the first mob's position in the shared static
 * Level.checkPoint, sprays two particle groups there and adds 1.7 to that mob's health.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class ActiveTileCheckPoint extends Tile
{

	public static final Sprite texture = new Sprite(9, 5, 16, SpriteSheet.textures);
	public static final Sprite textureActive = new Sprite(10, 5, 16, SpriteSheet.textures);
	
	public boolean active = false;
	
	public ActiveTileCheckPoint()
	{
		super(19, false);
	}

	public void init()
	{
		active = false;
	}
	
	public void action(Level l)
	{
		l.map.disableAllBlocksWithID(ID);
		active = true;
		// Copies x and y into a new vector, so later changes to mob 0's position object do not
		// move the saved checkpoint; mobList must not be empty here.
		Level.checkPoint = new Vector2f(l.mobList.get(0).position.x, l.mobList.get(0).position.y);
		
		l.mps.spawnGroupPartickles(2, 0xffcc55, Level.checkPoint, true, 1, 20);
		l.mps.spawnGroupPartickles(2, 0xffcc55, Level.checkPoint, true, 2, 40);
		
		// Health rises by 1.7 on every call, with no cap applied in this method.
		l.mobList.get(0).health += 1.7f;
	}
	
	public void disable()
	{
		active = false;
	}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		if(!active)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
		else
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureActive);
	}
	
	public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b)
	{
		if(!active)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture, r, g, b);
		else
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureActive, r, g, b);
	}
}
