/*
 * Software framebuffer: a row-major int array of WIDTH×HEIGHT packed RGB pixels. Sprites,
 * rectangles and effects write into it through pixel(), which clips to the bounds and skips
 * 0xffff00ff as transparent. Tints add per-channel offsets clamped to 0–255. Clock-driven filler
 * and loading screens are drawn as well, with the loading style picked once per Screen from a
 * random number.
 */
package graphics;

import java.awt.Graphics;
import java.util.Random;

import math.Vector2i;

public class Screen 
{
	public int WIDTH;
	public int HEIGHT;
	
	public int[] pixels;
	
	public static Graphics g;
	
	public Screen(int W, int H)
	{
		WIDTH = W;
		HEIGHT = H;
		
		pixels = new int[W * H];
	}
	
	public void clear(int color)
	{
		for(int i = 0; i < pixels.length; i++)
		{
			pixels[i] = color;
		}
	}
	
	
	public void render(float x, float y, Sprite s)
	{
		render((int)x, (int)y, s);
	}
	
	public void render(int x, int y, Sprite s)
	{
		for(int yy = 0; yy < s.HEIGHT; yy++)
		{
			for(int xx = 0; xx < s.WIDTH; xx++)
			{
				if(s.pixels[xx + yy * s.WIDTH] != 0xffff00ff)
					pixel(xx + x, yy + y, s.pixels[xx + yy * s.WIDTH]);
			}
		}
	}
	
	public void render(int x, int y, Sprite s, int r, int g, int b)
	{
		for(int yy = 0; yy < s.HEIGHT; yy++)
		{
			for(int xx = 0; xx < s.WIDTH; xx++)
			{
				if(s.pixels[xx + yy * s.WIDTH] != 0xffff00ff)
				{
					int color = getMixHex(s.pixels[xx + yy * s.WIDTH], r, g, b);
					pixel(xx + x, yy + y, color);
				}
			}
		}
	}
	
	/**
	 * Only the destination is mirrored; with a 16-wide sprite and horizontal set, source column 0
	 * lands at x+15.
	 */
	public void renderFlip(int x, int y, Sprite s, boolean horizontal, boolean vectoral)
	{
		for(int yy = 0; yy < s.HEIGHT; yy++)
		{
			for(int xx = 0; xx < s.WIDTH; xx++)
			{
				if(s.pixels[xx + yy * s.WIDTH] != 0xffff00ff)
				{
					int xxx = xx;
					if(horizontal)
					{
						xxx = s.WIDTH - 1 - xx;
					}
					
					int yyy = yy;
					if(vectoral)
					{
						yyy = s.HEIGHT - 1 - yy;
					}
					
					pixel(xxx + x, yyy + y, s.pixels[xx + yy * s.WIDTH]);
				}
			}
		}
	}
	
	public void traiangle(Vector2i p1, Vector2i p2, Vector2i p3, int color)
	{
		for(float y = 0; y < 192; y+=1)
		{
			for(int x = 0; x < (int)y; x++)
			{
				double xpd = Math.cos((System.currentTimeMillis() / 1000.0) % 1000.0);
				pixel(x + 100, 70 + (int)(y * xpd), color);
			}
		}
	}
	
	/**
	 * Brightening grows with distance from (px, py): at x = y = 51 each channel gains 20 + 20 =
	 * 40.
	 */
	public void light(int px, int py, int radius, int r, int g, int b)
	{
		for(float y = 0; y < radius; y+=1)
		{
			float natY = (y / 255) * 100;
			for(float x = 0; x < radius; x += 1)
			{
				float natX = (x / 255) * 100;
				int color = getPixel((int)x + px, (int)y + py);
				color = getMixHex(color, (int)natX + (int)natY, (int)natX + (int)natY, (int)natX + (int)natY);
				pixel((int)x + px, (int)y + py, color);
			}
		}
	}
	
	/**
	 * Clears to blue and draws 30 magenta 10×10 squares on a radius-60 circle around the centre,
	 * timed by the clock.
	 */
	public void render()
	{
		clear(0x0055ff);
        for(int i = 0;i < 30;i++)
		{
            double x = Math.cos((System.currentTimeMillis() + i) / 1000.0 % 1000.0) * 60;
            double y = Math.sin((System.currentTimeMillis() + i) / 1000.0 % 1000.0) * 60;

            for(int yy = 0; yy < 10; yy++)
			{
                for(int xx = 0; xx < 10; xx++)
				{
                    pixel(xx + (int)x + WIDTH / 2, yy + (int)y + HEIGHT / 2, 0xff00ff);
                }
            }
        }
    }
	
	Random r = new Random();
	/**
	 * Drawn once at construction, so one Screen in ten (value 2) always shows the alternate
	 * loading screen.
	 */
	int randI = r.nextInt(10);
	
    public void renderLoadingScreen()
	{
		if(randI == 2)
			renderLoadingScreenPriv();
		else
			renderLoadingScreenNormalPriv();
	}
	
	private void renderLoadingScreenNormalPriv()
	{
		clear(0x0055ff);
		render(WIDTH / 2 - 80, 40, Sprite.loading);
		for(int i = 0; i < 50; i++)
		{
            double y = Math.sin((System.currentTimeMillis() + i * 30) / 1000.0 % 1000.0 * Math.PI) * 60;
			fillRect(20 + 7 * i, HEIGHT / 2, 5, (int)y, 0x0022ff);
        }
	}
	
	private void renderLoadingScreenPriv()
	{
		clear(0x0055ff);
		render(WIDTH / 2 - 80, 40, Sprite.loading);
		for(int i = 0; i < 50; i++)
		{
			double x = Math.cos((System.currentTimeMillis() + i * 20) / 1000.0 % 1000.0) * 60;
            double y = Math.sin((System.currentTimeMillis() + i * x) / 1000 % 1000 * Math.PI) * 60;
			fillRect(20 + 7 * i, HEIGHT / 2, 5, (int)y, r.nextInt(0xffffff));
			pixel((int)x + 100, (int)y + 100, 0xff00ff);
        }
	}
	
	// a negative height draws the rectangle upwards from y
	public void fillRect(int x, int y, int w, int h, int col)
	{
		// With h = -3 the rows drawn are y, y-1 and y-2.
		for(int height = 0; height < Math.abs(h); height++)
		{
            for(int width = 0; width < w; width++)
			{
				if(h > 0)
				{
					pixel(x + width, y + height, col);
				}else{
					pixel(x + width, y + -height, col);
				}
            }
        }
	}
	
	public void Rect(int x, int y, int w, int h, int col)
	{
		for(int height = 0; height < h; height++)
		{
			pixel(x, height + y, col);
		}
		
		for(int width = 0; width < w; width++)
		{
			pixel(width + x, y, col);
		}
		
		for(int height = 0; height < h; height++)
		{
			pixel(x + w, height + y, col);
		}
		
		// Using <= here also fills the bottom-right corner (x+w, y+h), which the right-edge loop
		// stops short of.
		for(int width = 0; width <= w; width++)
		{
			pixel(width + x, h + y, col);
		}
	}
	
	public void pixel(int x, int y, int color)
	{
		// Magenta is never written, even when a caller passes it directly.
		if(color == 0xffff00ff) return;
		if(x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT)
		{
			pixels[x + y * WIDTH] = color;
		}
	}
	
	public int getPixel(int x, int y)
	{
		if(x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT)
		{
			return pixels[x + y * WIDTH];
		}
		// Reads outside the buffer return 0, which light() then brightens like black.
		return 0;
	}
	
	public void effect(int r, int g, int b)
	{
		for(int i = 0; i < pixels.length; i++)
		{
			int inHex = pixels[i];
			int inR = (inHex >> 16) & 0xff;
			int inG = (inHex >> 8) & 0xff;
			int inB = (inHex) & 0xff;
			
			int outR = inR + r;
			if(outR > 255)
				outR = 255;
			else if(outR < 0)
				outR = 0;
			
			int outG = inG + g;
			if(outG > 255)
				outG = 255;
			else if(outG < 0)
				outG = 0;
			
			int outB = inB + b;
			if(outB > 255)
				outB = 255;
			else if(outB < 0)
				outB = 0;
			
			// The alpha byte is dropped, so every pixel after this has alpha 0.
			int outHex = (outR << 16) + (outG << 8) + outB;
			pixels[i] = outHex;
		}
	}

	/**
	 * Example: 0x00f080 with (+20, -250, 0) gives red 20, green 240-250 clamped to 0, and blue
	 * 128, so the result is 0x140080.
	 */
	public int getMixHex(int hex, int r, int g, int b)
	{
		int inR = (hex >> 16) & 0xff;
		int inG = (hex >> 8) & 0xff;
		int inB = (hex) & 0xff;

		int outR = inR + r;
		if(outR > 255)
			outR = 255;
		else if(outR < 0)
			outR = 0;

		int outG = inG + g;
		if(outG > 255)
			outG = 255;
		else if(outG < 0)
			outG = 0;

		int outB = inB + b;
		if(outB > 255)
			outB = 255;
		else if(outB < 0)
			outB = 0;

		return (outR << 16) + (outG << 8) + outB;
	}
	
}
