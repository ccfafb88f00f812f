/*
 * Solid stone tile (ID 1) that draws one 16-pixel sprite shifted by the camera. A second render
 * overload tints each pixel by adding r, g and b through Screen's clamped colour mix.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileStone extends Tile
{

	public static final Sprite texture = new Sprite(0, 1, 16, SpriteSheet.textures);
	
	public TileStone()
	{
		super(1, true);
	}

	/**
	 * Stone reacts to nothing, so action is empty.
	 */
	public void action(Level l)
	{}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}
	
	public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b)
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture, r, g, b);
	}
}
