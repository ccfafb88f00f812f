package graphics;

public class Sprite {
	public static final Sprite Logo = new Sprite(0, 8, 192, 48, SpriteSheet.textures);
	public static final Sprite loading = new Sprite(0, 11, 160, 32, SpriteSheet.textures);
	public static final Sprite heart = new Sprite(1, 0, 16, SpriteSheet.textures);
	
	public int WIDTH, HEIGHT;
	public int[] pixels;
	
	/**
	 * Cuts a size x size cell at (x*size, y*size).
	 */
	public Sprite(int x, int y, int size, SpriteSheet sheet) {
		cut(x * size, y * size, size, size, sheet);
	}
	
	/**
	 * Cuts w x h at (x*16, y*16), on the 16-pixel grid.
	 */
	public Sprite(int x, int y, int w, int h, SpriteSheet sheet) {
		cut(x * 16, y * 16, w, h, sheet);
	}
	
	private void cut(int px, int py, int w, int h, SpriteSheet sheet) {
		WIDTH = w;
		HEIGHT = h;
		pixels = new int[w * h];
		for(int y = 0; y < h; y++){
			for(int x = 0; x < w; x++){
				pixels[x + y * w] = sheet.pixels[(px + x) + (py + y) * sheet.WIDTH];
			}
		}
	}
}
