/*
 * Exercises the editor through the static input the game reads. Tests set Input.keys, Mouse.X/Y
 * and the button flags, step the state manager and then sample rendered pixels. Every test starts
 * and ends with released keys. tearDown returns to the menu and deletes the saved test map file.
 */
package game;

import static org.junit.Assert.*;

import game.world.Map;
import game.world.Tiles.TileStone;

import graphics.SpriteSheet;

import input.Input;
import input.Loader;
import input.Mouse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EditorTest {
	/**
	 * First pixel of the stone texture, used to spot a painted stone on screen.
	 */
	static final int STONE = TileStone.texture.pixels[0];
	/**
	 * First pixel of the mob sheet, used to spot a drawn mob.
	 */
	static final int MOB = SpriteSheet.mobTextures.pixels[0];
	GameStateManager gsm = new GameStateManager();
	Editor e;
	
	@Before
	public void setUp() {
		TestUtil.release();
		gsm.changeGameState(GameStateManager.GAMESTATE_EDITOR);
		e = (Editor) gsm.getGs();
	}
	
	@After
	public void tearDown() {
		TestUtil.release();
		gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
		new File("res/maps/editor_test.gm").delete();
	}
	
	void hold(int... keys) {
		for (int k : keys) Input.keys[k] = true;
		TestUtil.update(gsm, 1);
		TestUtil.release();
	}
	
	void mouse(int x, int y) {
		Mouse.X = x;
		Mouse.Y = y;
	}
	
	/** the screen's pixel, with the cursor's tile drawn out of the way */
	int pixel(int x, int y) {
		int mx = Mouse.X, my = Mouse.Y;
		// Parks the cursor in the bottom-right corner so the cursor's tile is not drawn over the
		// sampled pixel, then puts it back.
		mouse(380, 188);
		int p = TestUtil.pixel(e, x, y);
		mouse(mx, my);
		return p;
	}
	
	/** picks the tile at (column, row) of the palette */
	void pick(int column, int row) {
		// Points 4 pixels inside the palette cell; Escape then picks it, and pick(0, 1) yields
		// stone, as the asserts show.
		mouse(column * 16 + 4, row * 16 + 4);
		hold(KeyEvent.VK_ESCAPE);
	}
	
	void paint(int x, int y) {
		mouse(x, y);
		Mouse.lpm = true;
		TestUtil.update(gsm, 1);
		Mouse.lpm = false;
	}
	
	/**
	 * Finds a still-open frame by title; returns null if there is none.
	 */
	static JFrame frame(String title) {
		for (Frame f : Frame.getFrames()) {
			if (f.getTitle().equals(title) && f.isDisplayable()) return (JFrame) f;
		}
		return null;
	}
	
	@Test
	public void paletteTilesLayersAndView() {
		assertTrue(frame("Asset Panel").isShowing());
		pick(0, 1);
		paint(40, 40);
		assertEquals(STONE, pixel(40, 40));
		mouse(40, 40);
		// The right button erases, so the cell shows the default background 0x0055FF again.
		Mouse.ppm = true;
		TestUtil.update(gsm, 1);
		Mouse.ppm = false;
		assertEquals(0x0055FF, pixel(40, 40));
		
		// Layer 1 is the front layer; with wyruznione selected it is drawn tinted, so the pixel no
		// longer equals STONE.
		Editor.panel.layer = 1;
		paint(40, 40);
		Editor.panel.wyruznione.setSelected(true);
		assertNotEquals(STONE, pixel(40, 40));
		Editor.panel.wyruznione.setSelected(false);
		assertEquals(STONE, pixel(40, 40));
		
		// Ten ticks of D shift the view so the stone covers x 30 but not 46; key 0 brings it back
		// over 46.
		for (int i = 0; i < 10; i++) hold(KeyEvent.VK_D);
		assertEquals(STONE, pixel(30, 40));
		assertEquals(0x0055FF, pixel(46, 40));
		hold(KeyEvent.VK_0);
		assertEquals(STONE, pixel(46, 40));
	}
	
	@Test
	public void mobsArePlacedDraggedAndDeleted() {
		// editorState 1 places mobs; one tick lets the editor take up the new state before
		// painting.
		Editor.panel.editorState = 1;
		TestUtil.update(gsm, 1);
		paint(100, 100);
		assertEquals(MOB, pixel(104, 104));
		
		// Holding the right button while moving drags the mob: 21 steps move the cursor from (110,
		// 110) to (190, 150).
		Mouse.ppm = true;
		for (int i = 0; i <= 20; i++) {
			mouse(110 + 4 * i, 110 + 2 * i);
			TestUtil.update(gsm, 1);
		}
		assertEquals(MOB, pixel(190, 150));
		assertNotEquals(MOB, pixel(104, 104));
		// Delete, with the cursor still on the mob, removes it.
		Input.keys[KeyEvent.VK_DELETE] = true;
		TestUtil.update(gsm, 1);
		assertNotEquals(MOB, pixel(190, 150));
	}
	
	@Test
	public void savesLoadsAndMakesMaps() throws Exception {
		pick(0, 1);
		// R turns the picked tile once, so the saved cell has rot 1.
		hold(KeyEvent.VK_R);
		// (40, 40) falls in cell (2, 2), which is checked after loading.
		paint(40, 40);
		mouse(88, 58);
		// Ctrl+P sets the player spawn from the cursor at (88, 58); it is saved as (80, 50), 8
		// less on each axis.
		hold(KeyEvent.VK_CONTROL, KeyEvent.VK_P);
		// Queues answers for the editor's next prompts; C with B asks for a background colour.
		TestUtil.answer("A0B0C0");
		hold(KeyEvent.VK_C, KeyEvent.VK_B);
		assertEquals(0xA0B0C0, pixel(100, 100));
		// Text that is not hex leaves the colour at A0B0C0.
		TestUtil.answer("zz");
		hold(KeyEvent.VK_C, KeyEvent.VK_B);
		assertEquals(0xA0B0C0, pixel(100, 100));
		// The file name for the save, then an empty answer for the next prompt.
		TestUtil.answer("editor_test", "");
		hold(KeyEvent.VK_CONTROL, KeyEvent.VK_S);
		Map m = Loader.LoadMap("editor_test");
		assertEquals(1, m.map[2][2].ID);
		assertEquals(1, m.map[2][2].rot);
		assertEquals(80, m.playerSpawnPoint.x);
		assertEquals(50, m.playerSpawnPoint.y);
		
		// Ctrl+N opens the New Map window. Its five text fields get, in order, name, width,
		// height, colour and fill ID, and OK is then clicked on the Swing thread.
		hold(KeyEvent.VK_CONTROL, KeyEvent.VK_N);
		final JFrame nm = frame("New Map");
		final Container c = nm.getContentPane();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				String[] values = { "fresh", "20", "10", "112233", "1" };
				int i = 0;
				for (Component f : c.getComponents()) {
					if (f instanceof JTextField) ((JTextField) f).setText(values[i++]);
				}
				for (Component f : c.getComponents()) {
					if (f instanceof JButton) ((JButton) f).doClick();
				}
			}
		});
		// OK disposes the window; Fill is left unchecked, so the new 20x10 map shows colour 112233
		// at (40, 40).
		assertFalse(nm.isDisplayable());
		assertEquals(0x112233, pixel(40, 40));
		
		// Loading the saved map brings back the stone at (40, 40); an unknown name then leaves the
		// current map as it was.
		TestUtil.answer("editor_test");
		hold(KeyEvent.VK_CONTROL, KeyEvent.VK_L);
		assertEquals(STONE, pixel(40, 40));
		TestUtil.answer("no_such_map", "");
		hold(KeyEvent.VK_CONTROL, KeyEvent.VK_L);
		assertEquals(STONE, pixel(40, 40));
	}
	
	@Test
	public void leavingTheEditorClosesThePanel() {
		JFrame panel = frame("Asset Panel");
		// The test expects switching away from the editor to dispose its Asset Panel.
		gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
		assertFalse(panel.isDisplayable());
	}
}
