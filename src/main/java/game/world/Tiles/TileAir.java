package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;

import math.Vector2f;
import math.Vector2i;

/**
 * Empty cell: not solid and draws nothing.
 */
public class TileAir extends Tile
{
	public TileAir()
	{
		super(0, false);
	}

	public void action(Level l)
	{}

	public void render(Screen screen, Vector2i pos, Vector2f cam)
	{}
}
