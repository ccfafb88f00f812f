package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

/**
 * Arrow trap: the level shoots an arrow from it in the direction of its rot.
 */
public class TileArrowTrap extends Tile
{
	public static final Sprite texture = new Sprite(4, 1, 16, SpriteSheet.textures);
	
	public TileArrowTrap()
	{
		super(18, true);
	}

	public void action(Level l)
	{}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}
}
