/*
 * Editor marker for a mob placed at a world position with an ID, used for mouse hit tests and for
 * drawing that mob's texture.
 */
package game.editor;

import game.Entieties.Entity;
import game.Entieties.Mob;
import game.Main;

import graphics.Screen;

import input.Mouse;

import math.Vector2f;

public class EO_Mob extends Entity {
	public final int ID;
	public EO_Mob(float x,float y,int ID) {
		super(new Vector2f(x,y));
		this.ID=ID;
	}
	/**
	 * Subtracts the camera offset from the mouse to get world coordinates, then tests strictly
	 * inside the 16x16 box, so the edges do not count.
	 */
	public boolean inMe(Vector2f camPos) {
		float x=Mouse.X-camPos.x;
		float y=Mouse.Y-camPos.y;
		if(x>position.x&&x<position.x+16&&y>position.y&&y<position.y+16) {
			return true;
		}
		return false;
	}
	public void render(Screen s,Vector2f camPos) {
		if(position.x+camPos.x+16<0)return;
		if(position.x+camPos.x>Main.WIDTH)return;
		if(position.y+camPos.y+16<0)return;
		if(position.y+camPos.y>Main.HEIGHT)return;
		s.render((int)(position.x+camPos.x),(int)(position.y+camPos.y),Mob.getMob(ID,null).texture);
	}
}
