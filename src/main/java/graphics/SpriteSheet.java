/*
 * Loads an image file into an ARGB int array, row by row; three sheets are loaded once, as static
 * fields, when the class first loads.
 */
package graphics;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class SpriteSheet {
	public static final SpriteSheet textures = new SpriteSheet("res/textures.png");
	public static final SpriteSheet mobTextures = new SpriteSheet("res/mobTextures.png");
	public static final SpriteSheet GUI = new SpriteSheet("res/GUI.png");
	
	public int WIDTH, HEIGHT;
	public int[] pixels;
	
	public SpriteSheet(String path) {
		try {
			BufferedImage image = ImageIO.read(new File(path));
			WIDTH = image.getWidth();
			HEIGHT = image.getHeight();
			// Pixel (x, y) lands at index x + y * WIDTH, the layout that Sprite's cut reads.
			pixels = image.getRGB(0, 0, WIDTH, HEIGHT, null, 0, WIDTH);
		} catch (IOException e) {
			// Turns a read failure into an unchecked exception, so a failing static sheet stops
			// this class from loading.
			throw new RuntimeException("Nie mo\u017cna wczyta\u0107 " + path, e);
		}
	}
}
