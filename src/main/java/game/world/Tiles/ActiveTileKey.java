/*
 * Animated key tile (ID 16). init() builds a shared static six-frame animation, and staticUpdate()
 * advances it one frame every fourth call. action() asks the map to delete every block with the
 * key's own ID and with ID 17.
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

public class ActiveTileKey extends Tile
{
	public static Animation key;
	public static final Sprite s = new Sprite(8, 5, 16, 16, SpriteSheet.textures);
	
	public ActiveTileKey()
	{
		super(16, false);
	}

	public void action(Level l)
	{
		l.map.deleteAllBlocksWithID(ID);
		l.map.deleteAllBlocksWithID(17);
	}
	
	public void init()
	{
		ArrayList<Sprite> sprites = new ArrayList<Sprite>();
		// Five frames come from columns 4–8 of row 4, then the sixth frame at (8, 5) matches the
		// static sprite s.
		for(int i = 0; i < 5; i++)
		{
			Sprite s = new Sprite(i + 4, 4, 16, 16, SpriteSheet.textures);
			sprites.add(s);
		}
		Sprite s = new Sprite(8, 5, 16, 16, SpriteSheet.textures);
		sprites.add(s);
		key = new Animation(sprites);
	}
	
	public static int timer = 0;
	public void staticUpdate()
	{
		timer ++;
		// The timer is static, so every key tile calling staticUpdate shares one counter.
		if(timer >= 4)
		{
			key.nextFrame();
			timer = 0;
		}	
	}
	
	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		key.render(screen, pos.x + (int)cam.x, pos.y + (int)cam.y, false);
	}
}
