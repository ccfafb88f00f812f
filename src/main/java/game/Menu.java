/*
 * Plays a one-time loading fade, then shows a four-item menu moved with the arrow keys and
 * confirmed with Enter. loadTime and down are static, so the loading fade runs only for the first
 * Menu of the program. New Game raises bright until it passes 255 and then switches to the game
 * state; Exit ends the process.
 */
package game;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

public class Menu extends GameState{

	private static int loadTime = 50;
	private static int down =0;
	public int bright=255;
	public static final Sprite sp_Cursor=new Sprite(0, 4, 16, 16, SpriteSheet.textures);
	public static final Sprite sp_NewGame=new Sprite(0, 5, 128, 16, SpriteSheet.textures);
	public static final Sprite sp_Continue=new Sprite(0, 6, 128, 16, SpriteSheet.textures);
	public static final Sprite sp_Creator=new Sprite(4, 7, 112, 16, SpriteSheet.textures);
	public static final Sprite sp_Exit=new Sprite(0, 7, 64, 16, SpriteSheet.textures);
	private int choose=0;
	private boolean pressed = false;
	
	int cursorY=30;
	private boolean startGame = false;

	public Menu(){};

	public void update(GameStateManager gsm) {
		
		// Phases: 50 updates of waiting, then down rises by 2 per update until it reaches 256 and
		// loadTime becomes -1; render uses down to stop showing the loading screen.
		if(loadTime>0){
			loadTime--;
			return;
		}else if (down >= 0xFF) {
			loadTime=-1;
		}
		
		if(loadTime==0){
			down+=2;
			return;
		}
		
		// bright starts at 255 and falls by 1 per update; after New Game it rises by 5 per update,
		// and once it passes 255 the game state takes over.
		if(bright>0 && !startGame){
			bright--;
		}
		
		if(startGame){
			bright+=5;
		}
		if(bright > 0xFF){
			gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
		}
		if(!Input.keys[KeyEvent.VK_DOWN] && !Input.keys[KeyEvent.VK_UP]){
			pressed = false;
		}
		if(Input.keys[KeyEvent.VK_DOWN] && !pressed){
			choose++;
			pressed=true;
		}else if(Input.keys[KeyEvent.VK_UP]&& !pressed){
			choose--;
			pressed=true;
		}
		
		// Wraps the choice so the cursor cycles over the four items.
		if(choose<0){
			choose=3;
		}else if(choose>3){
			choose=0;
		}
		
		int mussCursorY=30+choose*30;
		// Eases the cursor a third of the remaining distance per update using integer division:
		// from 30 toward 60 it goes 40, 46, 50, 53, 55, 56, 57, 58 and stays there.
		cursorY+=(mussCursorY-cursorY)/3;
		
		if(Input.keys[KeyEvent.VK_ENTER]){
			// Once the start fade is running, Enter is ignored; only the first and last items act
			// on Enter.
			if(startGame){
				return;
			}
			if(choose == 0){
				startGame=true;
			}else if(choose == 3){
				System.exit(0);
			}
		}
	}

	public void render(Screen s,Graphics g) {
		if(loadTime>0 || down <= 0xFF){
			s.renderLoadingScreen();
			s.effect(down,down,down);
			return;
		}
		s.clear(0x000000);
		
		s.render(20,cursorY, sp_Cursor);
		s.render(30,30, sp_NewGame);
		s.render(30,60, sp_Continue);
		s.render(30,90, sp_Creator);
		s.render(30,120, sp_Exit);
		
		s.render(170,20, Sprite.Logo);
		
		s.effect(bright,bright,bright);
	}
	
	int yNapis=-50;
	public void render(Graphics g) {
		// Slides the credits text toward y 171 while the third item is selected, and back above
		// the top otherwise, by one thirtieth of the gap per frame.
		if(choose == 2){
			yNapis+=(171-yNapis)/30;
		}else{
			yNapis+=(-60-yNapis)/30;
		}
		g.setColor(new Color(0xFFFFFF));
		
		g.setFont(new Font("Arial",35,10));
		g.drawString("S",0,0);
		
		g.drawString("Game created by Jan Kowal",20,yNapis);
		g.drawString("Graphics designer: Piotr Nowak & Jan Kowal",20,yNapis+10);
		g.drawString("Level designer: Jan Kowal & Adam Wi\u015bniak",20,yNapis+20);
		
		g.drawString(Main.version, 274, 172);
	}
	
	
	
	
}
