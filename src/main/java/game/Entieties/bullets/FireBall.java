/*
 * Flies a two-frame animated projectile in a straight line at speed 5 from an angle and leaves
 * particle trails each tick. It dies on hitting the map or a mob, bursting particles and dealing
 * 10 damage to the mob.
 */
package game.Entieties.bullets;

import game.Entieties.Bullet;
import game.Game;
import game.world.Level;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;

public class FireBall extends Bullet {
	public final Animation animation;
	private float speed;
	private Vector2f volocity;
	public static Random r=new Random();
	public FireBall(float x,float y,double dir) {
		super(x,y);
		speed=5f;
		// Before negative(), dir 0 gives (0, 5) and dir pi/2 gives (5, 0), both scaled by speed.
		volocity=new Vector2f((float)Math.sin(dir)*speed,(float)Math.cos(-dir)*speed);
		volocity.negative();
		ArrayList<Sprite> als=new ArrayList<Sprite>();
		als.add(new Sprite(11,7,16,16,SpriteSheet.textures));
		als.add(new Sprite(12,7,16,16,SpriteSheet.textures));
		animation=new Animation(als);
	}
	private int timer=0;
	public void update(Level l,Game g) {
		position.x+=volocity.x;
		position.y+=volocity.y;
		timer++;
		// The frame advances every third tick.
		if(timer>=3) {
			timer=0;
			animation.nextFrame();
		}
		// Tests the centre one step ahead, so the ball dies before it enters a solid pixel.
		if(l.map.getColligingPerPixel(position.x+8+volocity.x,position.y+8+volocity.y)) {
			isAlive=false;
			l.mps.spawnGroupPartickles(40, 0x00aaFF, position, true, 2,50);
			l.mps.spawnGroupPartickles(80, 0x00aaFF, position, true, 1,20);
		}
		l.mps.spawnGroupPartickles(1, 0x00ccFF, position, true, 2,70);
		l.mps.spawnGroupPartickles(10, 0x00ccFF, position, true, 1,50);
		// Starts at index 1, so the mob at index 0 is never tested.
		for(int i=1;i<l.mobList.size();i++) {
			int addY=8;
			int addX=8;
			if(l.mobList.get(i).getCollision(position.x+addX,position.y+addY)) {
				isAlive=false;
				l.mobList.get(i).hurt(10);
				l.mps.spawnGroupPartickles(100, 0x00aaFF, position, true, 2,170);
				l.mps.spawnGroupPartickles(50, 0x00aaFF, position, true, 1,50);
			}
		}
	}
	public void render(Screen s, Level l) {
		animation.render(s,(int)(position.x+l.camPos.x), (int)(position.y+l.camPos.y),false);
	}
}
