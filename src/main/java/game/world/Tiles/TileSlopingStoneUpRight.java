package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileSlopingStoneUpRight extends Tile
{
	public static final Sprite texture = new Sprite(13, 3, 16, SpriteSheet.textures);
	
	public TileSlopingStoneUpRight()
	{
		super(6, true);
	}

	/**
	 * Uses the shared per-pixel test, which negates the offsets as the left-facing slopes do.
	 */
	public boolean getPixelColliding(int x, int y)
	{
		return getPerPixelColliding(x, y, texture);
	}
	
	public void action(Level l)
	{}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}
	
}
