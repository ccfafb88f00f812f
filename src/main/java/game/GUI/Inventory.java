package game.GUI;

import game.Game;
import game.world.Level;

import graphics.Screen;

import input.Input;

import java.awt.event.KeyEvent;

import math.Vector2f;
import math.Vector2i;

public class Inventory {
	private ItemSlot[] slot;
	public boolean show;
	private Vector2f pos;
	private Vector2f pos2; 
	public Inventory() {
		show=false;
		pos=new Vector2f(0,-30);
		pos2=new Vector2f(190,0);
		// Slots 0-4 are the top row with types 1-5, at x 284 down to 196 in steps of 22 (the slot
		// width). Slots 5-9 and 10-14 are plain rows at y 22 and 44.
		slot=new ItemSlot[15];
		for(int i=0;i<5;i++) {
			slot[i]=new ItemSlot(new Vector2i(284-22*i,0),i+1,null);
		}
		for(int i=5;i<10;i++) {
			slot[i]=new ItemSlot(new Vector2i(284-22*(i-5),22),0,null);
			slot[i+5]=new ItemSlot(new Vector2i(284-22*(i-5),44),0,null);
		}
	}
	private boolean isIpress=true;
	public void update(Level l,Game g) {
		if(Input.keys[KeyEvent.VK_I]&&!isIpress) {
			isIpress=true;
			show=!show;
		}
		if(!Input.keys[KeyEvent.VK_I])isIpress=false;
		if(show) {
			// Eases 1/8 of the remaining gap per frame. For example, from -30 the first step
			// reaches -26.25.
			pos.y+=(0-pos.y)/8f;
			pos2.x+=(0-pos2.x)/15f;
		}else {
			pos.y+=(-30-pos.y)/8f;
			pos2.x+=(190-pos2.x)/15f;
		}
	}
	public void render(Screen s) {
		for(int i=0;i<5;i++) {
			slot[i].render(s,pos);
		}
		for(int i=5;i<15;i++) {
			slot[i].render(s,pos2);
		}
	}
}
