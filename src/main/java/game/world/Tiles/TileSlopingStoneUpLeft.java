/*
 * Solid stone slope (ID 5) using the sprite at (12, 3), with a per-pixel collision test: a pixel
 * collides when it is anything other than the magenta transparency colour.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileSlopingStoneUpLeft extends Tile
{
	public static final Sprite texture = new Sprite(12, 3, 16, SpriteSheet.textures);
	
	public TileSlopingStoneUpLeft()
	{
		super(5, true);
	}
	
	public boolean getPixelColliding(int x, int y)
	{
		// Both offsets are negated first, so only offsets between -(size-1) and 0 land inside the
		// sprite; for example (-15, 0) reads the last pixel of the top row.
		x *= -1;
		y *= -1;
		if(x >= 0 && x < texture.WIDTH && y >= 0 && y < texture.HEIGHT)
		{
			int color = texture.pixels[x + y * texture.WIDTH];
			if(color != 0xffff00ff)
			{
				return true;
			}else{
				return false;
			}
		}else{
			// Anything outside the sprite logs its coordinates and reports no collision.
			System.out.print("pixel error " + "X:" + x + " ||" + "Y:" + y + " || ");
		}
		return false;
	}
	
	public void action(Level l)
	{}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}	
}
