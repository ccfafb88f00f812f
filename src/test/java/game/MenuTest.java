/*
 * Drives a GameStateManager by calling update a fixed number of times through TestUtil, and
 * simulates key presses by setting entries of Input.keys. One test builds Main and checks the
 * titled 768x448 window and the black menu; the other moves the wrapping cursor, renders the
 * credits and starts a game with Enter. The @After step clears held keys and mouse buttons so one
 * test's input cannot leak into the next.
 */
package game;

import static org.junit.Assert.*;

import input.Input;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class MenuTest {
	GameStateManager gsm = new GameStateManager();
	
	@After
	public void tearDown() {
		TestUtil.release();
	}
	
	@Test
	public void startOpensTheWindowThenLoadingThenMenu() {
		Main main = new Main();
		boolean shown = false;
		for (Frame f : Frame.getFrames()) {
			if (f.getTitle().equals("Adventures of Jan Ko") && f.isShowing()) shown = true;
		}
		assertTrue(shown);
		assertEquals(768, main.getWidth());
		assertEquals(448, main.getHeight());
		// after the loading screen (50 updates and its fade) and the fade-in, the menu is black
		TestUtil.update(gsm, 600);
		assertTrue(gsm.getGs() instanceof Menu);
		assertEquals(0, TestUtil.pixel(gsm.getGs(), 200, 180));
	}
	
	/**
	 * Holds the key for exactly one update, then runs 20 more updates with it released.
	 */
	void press(int key) {
		Input.keys[key] = true;
		TestUtil.update(gsm, 1);
		Input.keys[key] = false;
		TestUtil.update(gsm, 20);
	}
	
	@Test
	public void cursorWrapsCreditsSlideAndNewGameStarts() {
		TestUtil.update(gsm, 400);
		Menu m = (Menu) gsm.getGs();
		press(KeyEvent.VK_UP);
		// Pressing UP at the top entry wraps the cursor to the bottom one, near y 118.
		assertEquals(118, m.cursorY, 2);
		press(KeyEvent.VK_DOWN);
		assertEquals(30, m.cursorY, 2);
		press(KeyEvent.VK_DOWN);
		press(KeyEvent.VK_DOWN);
		Graphics g = new BufferedImage(384, 192, BufferedImage.TYPE_INT_RGB).getGraphics();
		for (int i = 0; i < 200; i++) m.render(g);
		assertTrue(m.yNapis > 140);
		press(KeyEvent.VK_UP);
		press(KeyEvent.VK_UP);
		Input.keys[KeyEvent.VK_ENTER] = true;
		TestUtil.update(gsm, 30);
		// Thirty updates with Enter held still leave the same menu current; Game appears only
		// after thirty more.
		assertSame(m, gsm.getGs());
		TestUtil.update(gsm, 30);
		assertTrue(gsm.getGs() instanceof Game);
	}
}
