/*
 * Tracks the mouse in static fields. Each move, drag or press rescales the window position into
 * picture pixels. Presses and releases of buttons 1 and 3 set and clear lpm and ppm.
 */
package input;

import game.Main;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class Mouse implements MouseListener, MouseMotionListener {
	/**
	 * Position in the pixels of the 384x192 picture.
	 */
	public static int X, Y;
	public static boolean lpm, ppm;
	
	private void move(MouseEvent e) {
		// Multiplying by Main's scalars maps window coordinates onto picture pixels.
		X = (int)(e.getX() * Main.getWindowWidthScalar());
		Y = (int)(e.getY() * Main.getWindowsHeightScalar());
	}
	
	public void mousePressed(MouseEvent e) {
		move(e);
		if(e.getButton() == MouseEvent.BUTTON1)lpm = true;
		if(e.getButton() == MouseEvent.BUTTON3)ppm = true;
	}
	
	/**
	 * A release does not update X and Y; they keep the last moved position.
	 */
	public void mouseReleased(MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1)lpm = false;
		if(e.getButton() == MouseEvent.BUTTON3)ppm = false;
	}
	
	public void mouseMoved(MouseEvent e) {
		move(e);
	}
	
	public void mouseDragged(MouseEvent e) {
		move(e);
	}
	
	public void mouseClicked(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseExited(MouseEvent e) {
	}
}
