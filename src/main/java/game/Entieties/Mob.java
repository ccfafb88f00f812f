/*
 * Base behaviour for moving creatures: getMob builds a mob from an ID, and update counts down the
 * hurt cooldown, caps health, runs move against the level map, then adds gravity and sets facing.
 * move tests ten points on the left (x 2) and right (x 14) edges of a 16-pixel box for horizontal,
 * step-up and vertical movement. hurt spawns particles through the static Level l, so l must be
 * assigned before any mob is hurt.
 */
package game.Entieties;

import game.Entieties.Mobs.WhiteMen;
import game.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;

import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

public class Mob extends Entity{
	
	public static final int MOB_WHITE_MEN = 1;
	
	/**
	 * Every ID, known or not, yields a WhiteMen.
	 */
	public static Mob getMob(int ID,Vector2f v){
		if(ID == MOB_WHITE_MEN){
			return new WhiteMen(v);
		}
		return new WhiteMen(v);
	}
	
	private ArrayList<Vector2i> collPoints = new ArrayList<Vector2i>();
	
	public Sprite texture;
	public float health = 10, MaxHealth = 10;
	public boolean isAlive = false;
	protected Vector2f d = new Vector2f(0f,0f);
	protected boolean onGround = false;
	protected boolean dirLeft = true;
	private static float maxGravity = 8f;
	public int collidingTileID = 0;
	
	public static Level l;
	
	public Mob(Vector2f position) {
		super(position);
		collPoints.add(new Vector2i(2,1));
		collPoints.add(new Vector2i(2,16));
		
		collPoints.add(new Vector2i(2,8));
		
		collPoints.add(new Vector2i(2,4));
		collPoints.add(new Vector2i(2,12));
		
		collPoints.add(new Vector2i(14,12));
		collPoints.add(new Vector2i(14,4));
		collPoints.add(new Vector2i(14,8));
		
		collPoints.add(new Vector2i(14,1));
		collPoints.add(new Vector2i(14,16));
		
		
		isAlive = true;
	}
	
	protected int hurtTime = 0;
	
	/**
	 * A hit starts 25 updates of immunity; particle counts use the truncated damage, so 30 damage
	 * gives 120 and 360 particles.
	 */
	public void hurt(float damage){
		if(hurtTime > 0)return;
		hurtTime = 25;
		health -= damage;
		l.mps.spawnGroupPartickles((int)damage * 4, 0xaa0000, position, 100);
		l.mps.spawnGroupPartickles((int)damage * 12, 0xaa0000, position,false, 1, 50);
	}
	
	public void update(Level l, Game g) {
		if(hurtTime > 0)hurtTime--;
		if(health > MaxHealth)health = MaxHealth;
		move(l);
		// Gravity is added after moving, so it takes effect next update; at 0.5 per tick it
		// reaches the cap of 8 after 16 ticks from rest.
		if(d.y < maxGravity)d.y+= 0.5f;
		if(d.x < 0)dirLeft = false;else dirLeft = true;
		if(collidingTileID == 4 && d.y > 0)d.y = 0;
		
	}
	
	protected void move(Level l){
		
		boolean mX = true;
		boolean mY = true;
		boolean mUp = true;
		
		float dxx = d.x;
		if(dxx <= 0)dxx = -dxx;
		for(Vector2i v:collPoints){
			if(l.map.getColligingPerPixel(v.x + position.x + d.x,v.y + position.y)){
				mX = false;
			}
			// Step-up probe sits twice the horizontal speed higher, so at d.x 3 it tests 6 pixels
			// up and, if free, lifts the mob 3.
			if(l.map.getColligingPerPixel(v.x + position.x + d.x,v.y + position.y - dxx * 2)){
				mUp = false;
			}
			
		}
		
		if(mX){
			position.x += d.x;
		}else if(mUp){
			// blocked horizontally but free higher up: step up
			position.x += d.x;
			position.y -= dxx;
		}
		
		for(Vector2i v:collPoints){
			if(l.map.getColligingPerPixel(v.x + position.x,v.y + position.y + d.y)){
				mY = false;
			}
		}
		if(mY){
			position.y += d.y;
			onGround = false;
		}else{
			d.y = 0;
		}
		
		// Probes 18 pixels down, below the lowest collision point at 16, mark the mob as standing.
		if(l.map.getColligingPerPixel(3 + position.x,18 + position.y) || l.map.getCollision(14 + position.x,18 + position.y)){
			onGround = true;
		}
		
		int ch1 = l.map.getPixelID(3 + position.x,5 + position.y);
		int ch2 = l.map.getPixelID(8 + position.x,5 + position.y);
		int ch3 = l.map.getPixelID(13 + position.x,5 + position.y);
		
		// The first non-zero of the left, centre and right probes wins; all three zero resets the
		// ID to 0.
		if(ch1 != 0){
			collidingTileID = ch1;
		}else if(ch2 != 0){
			collidingTileID = ch2;
		}else if(ch3 != 0){
			collidingTileID = ch3;
		}
		if(ch1 == 0 && ch2 == 0 && ch3 == 0)collidingTileID = 0;
		
		
		// Friction removes an eighth of horizontal speed per move, so 3 becomes 2.625.
		d.x += -(d.x/8f);
	}
	
	public void render(Screen s,Level l) {
		
	}
	
	
	public boolean getCollision(float x, float y) {
		if(x > position.x && x < position.x + 16){
			if(y > position.y && y < position.y + 16){
				return true;
			}
		}
		return false;
	}
	

}
