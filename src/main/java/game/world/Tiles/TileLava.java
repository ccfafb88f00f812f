package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

/**
 * Lava: the player takes 70 from it and a WhiteMen dies in it.
 */
public class TileLava extends Tile
{
	public static final Sprite texture = new Sprite(1, 1, 16, SpriteSheet.textures);
	
	public TileLava()
	{
		super(2, false);
	}

	public void action(Level l)
	{}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}
}
