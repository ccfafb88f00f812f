package game.world;

import game.editor.EO_Mob;

import graphics.Screen;

import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

public class Map {
	public int Width, Height;
	/**
	 * The collision layer; back and front are drawn behind and over it. All are indexed [x][y].
	 */
	public Tile[][] map, back, front;
	public int bgColor = 0x0055FF;
	public String toSaveBgColor = "0055FF";
	public Vector2i playerSpawnPoint = new Vector2i(0, 0);
	public ArrayList<EO_Mob> eo_mob_list = new ArrayList<EO_Mob>();
	
	public Map(int w, int h) {
		this(w, h, 0);
	}
	
	public Map(int w, int h, int fill) {
		Width = w;
		Height = h;
		map = new Tile[w][h];
		back = new Tile[w][h];
		front = new Tile[w][h];
		for(int x = 0; x < w; x++){
			for(int y = 0; y < h; y++){
				map[x][y] = Tile.getTile(fill);
				back[x][y] = Tile.getTile(0);
				front[x][y] = Tile.getTile(0);
			}
		}
	}
	
	/**
	 * layer 0 is collision, 1 front and -1 back. A cell outside the map is left alone.
	 */
	public void setTile(int x, int y, int ID, int rot, int layer) {
		if(x < 0 || y < 0 || x >= Width || y >= Height)return;
		Tile t = Tile.getTile(ID);
		t.rot = rot;
		if(layer == 0)map[x][y] = t;
		else if(layer == 1)front[x][y] = t;
		else if(layer == -1)back[x][y] = t;
	}
	
	public void render(Screen s, Vector2f cam) {
		renderLayer(s, cam, back, false);
		renderLayer(s, cam, map, false);
	}
	
	/**
	 * highlight tints the front layer, so the editor can tell it apart.
	 */
	public void renderFront(Screen s, Vector2f cam, boolean highlight) {
		renderLayer(s, cam, front, highlight);
	}
	
	private void renderLayer(Screen s, Vector2f cam, Tile[][] layer, boolean highlight) {
		// Only the cells in view are drawn.
		int x0 = Math.max(0, (int)(-cam.x / 16) - 1);
		int y0 = Math.max(0, (int)(-cam.y / 16) - 1);
		int x1 = Math.min(Width, x0 + s.WIDTH / 16 + 3);
		int y1 = Math.min(Height, y0 + s.HEIGHT / 16 + 3);
		for(int x = x0; x < x1; x++){
			for(int y = y0; y < y1; y++){
				if(highlight)layer[x][y].render(s, new Vector2i(x * 16, y * 16), cam, 80, -40, -40);
				else layer[x][y].render(s, new Vector2i(x * 16, y * 16), cam);
			}
		}
	}
	
	private Tile getTileAt(float px, float py) {
		if(px < 0 || py < 0)return null;
		int x = (int)px / 16;
		int y = (int)py / 16;
		if(x >= Width || y >= Height)return null;
		return map[x][y];
	}
	
	/**
	 * Outside the map every point is solid.
	 */
	public boolean getColligingPerPixel(float px, float py) {
		Tile t = getTileAt(px, py);
		if(t == null)return true;
		// the offset is the tile's origin minus the point
		return t.solid && t.getPixelColliding((int)px / 16 * 16 - (int)px, (int)py / 16 * 16 - (int)py);
	}
	
	public boolean getCollision(float px, float py) {
		Tile t = getTileAt(px, py);
		return t == null || t.solid;
	}
	
	public int getPixelID(float px, float py) {
		Tile t = getTileAt(px, py);
		if(t == null)return 0;
		return t.ID;
	}
	
	public void disableAllBlocksWithID(int ID) {
		for(int x = 0; x < Width; x++){
			for(int y = 0; y < Height; y++){
				if(map[x][y].ID == ID)map[x][y].disable();
			}
		}
	}
	
	public void deleteAllBlocksWithID(int ID) {
		for(int x = 0; x < Width; x++){
			for(int y = 0; y < Height; y++){
				if(map[x][y].ID == ID)map[x][y] = Tile.getTile(0);
			}
		}
	}
}
