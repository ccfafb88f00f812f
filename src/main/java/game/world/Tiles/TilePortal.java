/*
 * Portal tile (ID 3) drawn as a seven-frame animation of 16×32 sprites taken from row 2. The
 * animation is held statically and advances one frame every four staticUpdate calls; action() does
 * nothing.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

public class TilePortal extends Tile
{
	public static Animation portal;
	
	public void init()
	{
		ArrayList<Sprite> sprites = new ArrayList<Sprite>();
		for(int i = 0; i < 7; i++)
		{
			Sprite s = new Sprite(i, 2, 16, 32, SpriteSheet.textures);
			sprites.add(s);
		}
		portal = new Animation(sprites);
	}

	public TilePortal()
	{
		super(3, false);
	}

	public static int timer = 0;
	public void staticUpdate()
	{
		timer ++;
		if(timer >= 4)
		{
			portal.nextFrame();
			timer = 0;
		}	
	}

	public void action(Level l)
	{}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		// The sprites are 32 pixels tall, so drawing 16 pixels higher lines their lower half up
		// with the tile position.
		portal.render(screen, pos.x + (int)cam.x, pos.y - 16 + (int)cam.y, false);
	}

}
