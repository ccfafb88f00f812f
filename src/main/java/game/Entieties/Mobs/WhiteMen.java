/*
 * Enemy mob that stays asleep until the player, taken as mobList entry 0, is within the 130 range
 * tested by GameMath.see; once awake it swims, chases and jumps toward the player, hurts it on
 * contact, and dies on tile 2 or at zero health.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.Game;
import game.world.Level;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;

import math.GameMath;
import math.Vector2f;

public class WhiteMen extends Mob{

	public Animation stay;
	public Animation walk;
	
	// horizontal distance to the player within which the mob stops chasing
	private int chaseStopDistance = 14;
	
	public WhiteMen(Vector2f position) {
		super(position);
		texture = new Sprite(0,0,16,SpriteSheet.mobTextures);
		MaxHealth = 130f;
		// Health starts at 5 of 130; Mob.update only caps health from above.
		health = 5f;
		//Stay animation
		ArrayList<Sprite> spritelist = new ArrayList<Sprite>(); 
		for(int i = 0;i < 4;i++){
			Sprite texture = new Sprite(i,0,16,SpriteSheet.mobTextures);
			spritelist.add(texture);
		}
		stay = new Animation(spritelist);
		
		//Walk
		
		ArrayList<Sprite> spritelist2 = new ArrayList<Sprite>(); 
		for(int i = 0;i < 14;i++){
			Sprite texture = new Sprite(i,1,16,SpriteSheet.mobTextures);
			spritelist2.add(texture);
		}
		walk = new Animation(spritelist2);
		
		// This overrides the field's initial 14, so chasing stops within 2 pixels.
		chaseStopDistance = 2;
		
	}
	
	private int timer = 0;
	private int timer2 = 0;
	
	float speed = 1.8f;
	
	private boolean sleep = true;
	
	public void update(Level l, Game g) {
		
		if(!sleep){
			if(l.mobList.get(0).position.y < this.position.y && collidingTileID == 4){
				d.y = -1;
			}else if(l.mobList.get(0).position.y > this.position.y && collidingTileID == 4){
				d.y = 1; 
			}
		}
		
		if(!sleep && (l.mobList.get(0).position.x - position.x < -chaseStopDistance || l.mobList.get(0).position.x - position.x > chaseStopDistance)){
			if(l.mobList.get(0).position.x > position.x){
				d.x = speed;
			}else if(l.mobList.get(0).position.x < position.x){
				d.x = -speed;
			}
		}
		
		// Jumps only when the player is more than 5 pixels higher and this mob is standing.
		if(!sleep && l.mobList.get(0).position.y < position.y - 5 && this.onGround){
			d.y = -7;
			this.onGround = false;
		}
		
		timer++;
		timer2++;
		if(timer >= 30){
			timer = 0;
			stay.nextFrame();
		}
		if(timer2 >= 2){
			timer2 = 0;
			walk.nextFrame();
		}
		
		if(GameMath.see(l.mobList.get(0).position, position, 130)){
			sleep = false;
		}
		
		// Contact is tested at this mob's centre against the player's 16-pixel box; the player's
		// 25-tick immunity limits how often the 30 damage lands.
		if(l.mobList.get(0).getCollision(position.x + 8,position.y + 8)){
			l.mobList.get(0).hurt(30f);
		}
		
		super.update(l, g);
		// Checked after super.update so the tile ID reflects this update's move.
		if(this.collidingTileID == 2 || health <= 0){
			l.mps.spawnGroupPartickles(200, 0xaa0000, position, 200);
			this.isAlive = false;
		}
	}
	
	public void render(Screen s,Level l) {
		
		if(d.x <= -0.5f || d.x >= 0.5f){
			walk.render(s,position.x + l.camPos.x,position.y + 1 + l.camPos.y,dirLeft);
		}else{
			stay.render(s,position.x + l.camPos.x,position.y + 1 + l.camPos.y,dirLeft);
		}
	}
}
