/*
 * Base of every map cell: an ID, a solid flag and a rotation, with getTile building a fresh
 * instance from a numeric ID. Subclasses draw themselves and may react through action. Per-pixel
 * collision turns the tile-origin-minus-point offset back into texture coordinates and treats
 * magenta as empty. save writes the ID and then rot as two lines.
 */
package game.world;

import game.world.Tiles.ActiveTileCheckPoint;
import game.world.Tiles.ActiveTileKey;
import game.world.Tiles.TileAir;
import game.world.Tiles.TileArrowTrap;
import game.world.Tiles.TileDoor;
import game.world.Tiles.TileLava;
import game.world.Tiles.TilePortal;
import game.world.Tiles.TileSlopingStoneDownLeft;
import game.world.Tiles.TileSlopingStoneDownRight;
import game.world.Tiles.TileSlopingStoneUpLeft;
import game.world.Tiles.TileSlopingStoneUpRight;
import game.world.Tiles.TileStone;
import game.world.Tiles.TileWater;

import graphics.Screen;
import graphics.Sprite;

import java.io.PrintWriter;

import math.Vector2f;
import math.Vector2i;

public abstract class Tile
{
	public final int ID;
	/**
	 * Set by Map.setTile and written by save; Level reads it as an arrow trap's direction.
	 */
	public int rot = 0;
	public final boolean solid;
	
	public Tile(int ID, boolean solid)
	{
		this.ID = ID;
		this.solid = solid;
	}
	
	/**
	 * A new tile each call, so every cell keeps its own rot. An ID with no tile gives air.
	 */
	public static Tile getTile(int ID)
	{
		// Unlisted IDs such as 0, 9 to 15, negatives or 20 and above all fall through to TileAir.
		if(ID == 1) return new TileStone();
		if(ID == 2) return new TileLava();
		if(ID == 3) return new TilePortal();
		if(ID == 4) return new TileWater();
		if(ID == 5) return new TileSlopingStoneUpLeft();
		if(ID == 6) return new TileSlopingStoneUpRight();
		if(ID == 7) return new TileSlopingStoneDownLeft();
		if(ID == 8) return new TileSlopingStoneDownRight();
		if(ID == 16) return new ActiveTileKey();
		if(ID == 17) return new TileDoor();
		if(ID == 18) return new TileArrowTrap();
		if(ID == 19) return new ActiveTileCheckPoint();
		return new TileAir();
	}
	
	public int getID()
	{
		return ID;
	}
	
	public void init()
	{}
	
	public void staticUpdate()
	{}
	
	public void disable()
	{}
	
	public abstract void action(Level l);
	
	public abstract void render(Screen screen, Vector2i pos, Vector2f cam);
	
	/**
	 * This base version ignores r, g and b and draws the tile untinted.
	 */
	public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b)
	{
		render(screen, pos, cam);
	}
	
	/**
	 * x and y are the tile's origin minus the tested point.
	 */
	public boolean getPixelColliding(int x, int y)
	{
		return solid;
	}
	
	public boolean getPerPixelColliding(int x, int y, Sprite texture)
	{
		// Negating turns the stored offset into the point's pixel inside the texture: offset (-5,
		// -12) becomes (5, 12).
		x *= -1;
		y *= -1;
		if(x >= 0 && x < texture.WIDTH && y >= 0 && y < texture.HEIGHT)
		{
			// Magenta 0xffff00ff marks empty pixels, which never collide.
			return texture.pixels[x + y * texture.WIDTH] != 0xffff00ff;
		}
		// Points outside the texture never collide.
		return false;
	}
	
	public void save(PrintWriter save)
	{
		// Two lines per tile with the ID first, so a reader must take them back in the same order.
		save.println(ID);
		save.println(rot);
	}
}
