/*
 * Holds the active game state and forwards update and both render passes to it. changeGameState
 * calls out() on the old state before building the new one, so each state can release its windows
 * or static data.
 */
package game;

import graphics.Screen;

import java.awt.Graphics;

public class GameStateManager {

	private GameState gs=null;
	
	public static final int GAMESTATE_MENU =0;
	public static final int GAMESTATE_GAME =1;
	public static final int GAMESTATE_EDITOR =2;

	
	public GameStateManager() {
		gs = new Menu();
	}

	public void changeGameState(int gameState){
		gs.out();
		
		if(gameState== GAMESTATE_MENU){
			gs = new Menu();
		}else if(gameState==GAMESTATE_GAME){
			// The game always loads its chapter data from "WorldData".
			gs = new Game(this,"WorldData");
		}else if(gameState==GAMESTATE_EDITOR){
			gs = new Editor();
		}
	}
	public GameState getGs() {
		return gs;
	}
	
	public void update() {
		gs.update(this);
	}

	public void render(Screen s,Graphics g) {
		gs.render(s,g);
	}
	
	public void render(Graphics g) {
		gs.render(g);
	}
}
