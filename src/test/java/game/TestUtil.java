package game;

import game.Entieties.Mobs.Player;
import game.world.Map;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import math.Vector2f;

/**
 * Shared steps of the tests: held keys, a plain room to play in and answers to the dialogs.
 */
public class TestUtil {
	public static void release() {
		Arrays.fill(Input.keys, false);
		Mouse.lpm = false;
		Mouse.ppm = false;
	}
	
	public static void update(GameStateManager gsm, int times) {
		for (int i = 0; i < times; i++) {
			gsm.update();
		}
	}
	
	/**
	 * A new game whose level is a 30x12 room with a stone floor on row 11 and the player at x.
	 */
	public static Player room(GameStateManager gsm, float x) {
		release();
		gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
		Game g = (Game) gsm.getGs();
		Map m = new Map(30, 12);
		for (int i = 0; i < 30; i++) {
			m.setTile(i, 11, 1, 0, 0);
		}
		g.world.map = m;
		g.world.mobList.clear();
		Player p = new Player(new Vector2f(x, 160));
		g.world.mobList.add(p);
		return p;
	}
	
	public static int pixel(GameState gs, int x, int y) {
		Screen s = new Screen(384, 192);
		gs.render(s, null);
		return s.pixels[x + y * 384];
	}
	
	/**
	 * Answers the next modal option panes in turn, from another thread, as a user would.
	 */
	public static void answer(final String... answers) {
		Thread t = new Thread() {
			public void run() {
				try {
					for (final String a : answers) {
						JDialog d = null;
						while (d == null) {
							Thread.sleep(20);
							for (Window w : Window.getWindows()) {
								if (w instanceof JDialog && w.isShowing()) d = (JDialog) w;
							}
						}
						final JOptionPane p = (JOptionPane) d.getContentPane().getComponent(0);
						// again until it closes: the pane forgets a value given before it was shown
						while (d.isShowing()) {
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									if (p.getWantsInput()) p.setInputValue(a);
									p.setValue(JOptionPane.OK_OPTION);
								}
							});
							Thread.sleep(100);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}
}
