/*
 * Runs play through chapters and levels. The constructor loads the chapter sizes from the game
 * info. nextLevel, reload and the R key each rebuild the Level and clear the shared static
 * checkpoint, so the new level starts from its beginning.
 */
package game;

import game.blackboard.GameInfo;
import game.world.Level;
import game.world.Tile;

import graphics.Screen;

import input.Input;
import input.Loader;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

public class Game extends GameState{
	Level world;
	int level =0;
	int chapter=0;
	int maxLevel=0;
	private GameInfo gi;
	
	public Game(GameStateManager gms,String name){
		initGame();
		gi=Loader.loadGameInfo(name);
		// levelsIn holds the last level index of each chapter, since nextLevel moves on only once
		// level exceeds it: with levelsIn[0] = 2, levels 0, 1 and 2 are played.
		maxLevel=gi.levelsIn[chapter];
		world = new Level(chapter,level);
		// gsm must be set before nextLevel runs, because nextLevel uses it to return to the menu.
		gsm=gms;
		System.out.println(gi.levelsIn.length);
	}
	
	GameStateManager gsm;
	
	public void initGame() {
		for (int i = 0; i < 40; i++) {
			Tile.getTile(i).init();
		}

	}
	
	public void reload() {
		initGame();
		Level.checkPoint=null;
		 world = new Level(chapter,level);
	}
	
	public void nextLevel(){
		initGame();
		level++;
		Level.checkPoint=null;
		if(level>maxLevel){
			level=0;
			chapter++;
			// After the last chapter, which is allChapters - 1, the game returns to the menu.
			if(chapter >= gi.allChapters){
				gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
				return;
			}
			maxLevel=gi.levelsIn[chapter];
		}
		 world = new Level(chapter,level);
	}
	
	public void update(GameStateManager gms) {
		world.update(gms,this);
		
		// Rebuilds the level on every update while R is held.
		if(Input.keys[KeyEvent.VK_R]){
			Level.checkPoint=null;
			world = new Level(chapter,level);
		}
		
		for (int i = 0; i < 40; i++) {
			Tile.getTile(i).staticUpdate();
		}
	}

	public void render(Screen screen, Graphics g) {
		screen.clear(0x0055FF);
		world.render(screen,g);
	}


	@Override
	public void console(String in) {
		// Any console line ending in "nl" skips to the next level.
		if(in.endsWith("nl")){
			nextLevel();
		}
	}
	
	@Override
	public void out() {
		Level.checkPoint=null;
	}

}
