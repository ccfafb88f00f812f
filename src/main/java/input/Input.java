package input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Input implements KeyListener {
	/**
	 * Indexed by KeyEvent key codes; true while the key is held.
	 */
	public static boolean[] keys = new boolean[0x10000];
	
	public void keyPressed(KeyEvent e) {
		keys[e.getKeyCode() & 0xFFFF] = true;
	}
	
	public void keyReleased(KeyEvent e) {
		keys[e.getKeyCode() & 0xFFFF] = false;
	}
	
	public void keyTyped(KeyEvent e) {
	}
}
