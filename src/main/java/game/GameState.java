/*
 * Contract for one screen of the program: update and the two-argument render are required, while
 * render(Graphics), console and out do nothing unless overridden.
 */
package game;

import graphics.Screen;

import java.awt.Graphics;

public abstract class GameState {
	public abstract void update(GameStateManager gsm);
	
	public abstract void render(Screen s, Graphics g);
	
	public void render(Graphics g) {
	}
	
	public void console(String in) {
	}
	
	public void out() {
	}
}
