/*
 * Player-controlled mob: each update eases the camera, handles death and respawn, turns keys into
 * velocity, jumps and swimming, fires fireballs on mouse press, then hands physics to Mob.update.
 * The stay and walk animations are static, so constructing a Player replaces them for every
 * player. render picks walk or stay by horizontal speed and draws the health and lives display.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.Entieties.bullets.FireBall;
import game.Game;
import game.world.Level;
import game.world.Tile;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;
import input.Mouse;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import math.GameMath;
import math.Vector2f;

public class Player extends Mob{
	
	public static Animation stay;
	public static Animation walk;
	
	public int lives = 5;
	
	public Player(Vector2f position) {
		super(position);
		MaxHealth = 100;
		health = MaxHealth;
		
		//Stay animation
		ArrayList<Sprite> spritelist = new ArrayList<Sprite>(); 
		for(int i = 0;i < 3;i++){
			Sprite texture = new Sprite(i + 3,0,16,SpriteSheet.textures);
			spritelist.add(texture);
		}
		stay = new Animation(spritelist);
		
		//Walk
		
		ArrayList<Sprite> spritelist2 = new ArrayList<Sprite>(); 
		for(int i = 0;i < 3;i++){
			Sprite texture = new Sprite(i + 6,1,16,SpriteSheet.textures);
			spritelist2.add(texture);
		}
		walk = new Animation(spritelist2);
	}
	
	private int timer = 0;
	private int timer2 = 0;
	
	float speed = 3;
	
	int atackTime = 0;
	
	public void update(Level l, Game g) {
		
		// The camera moves a ninth of the gap each update and settles where camPos plus position
		// is 180 on x and 90 on y, which is where render draws the player.
		l.camPos.x += -((l.camPos.x + position.x)/9f) + 20;
		l.camPos.y += -((l.camPos.y + position.y)/9f) + 10;
		
		if(this.health <= 0){
			this.lives--;
			this.health = MaxHealth;
			position.x = l.map.playerSpawnPoint.getX();
			position.y = l.map.playerSpawnPoint.getY();
			System.out.println("PS:" + l.map.playerSpawnPoint.x + " || ACCPP:" + position.x);
			// A checkpoint, when set, overrides the spawn point assigned just above.
			if(l.checkPoint != null){
				position.x = l.checkPoint.getX();
				position.y = l.checkPoint.getY();
			}
		}
		
		// Speed changes only on the ground, so a jump keeps its take-off speed; holding Control
		// halves it to 1.5.
		if(!Input.keys[KeyEvent.VK_CONTROL] && onGround){
			speed = 3;
		}else if(onGround){
			speed = 1.5f;
		}
		
		
		//Swimming
		if((Input.keys[KeyEvent.VK_UP] || Input.keys[KeyEvent.VK_W]) && collidingTileID == 4){
			d.y = -1;
		}else if((Input.keys[KeyEvent.VK_DOWN] || Input.keys[KeyEvent.VK_S]) && collidingTileID == 4){
			d.y = 1;
		}
		
		//Horizontal logic
		if (Input.keys[KeyEvent.VK_RIGHT] || Input.keys[KeyEvent.VK_D]) {
			d.x = speed;
		} else if (Input.keys[KeyEvent.VK_LEFT] || Input.keys[KeyEvent.VK_A]) {
			d.x = -speed;
		}
		
		
		//Jumping
		if(Input.keys[KeyEvent.VK_SPACE] && this.onGround && collidingTileID != 4){
			d.y = -7f;
			onGround = false;
		}
		
		if(collidingTileID == 2 && hurtTime <= 0)hurt(70f);
		
		if(lives <= 0)g.reload();
		
		Tile.getTile(collidingTileID).action(l);
		
		timer++;
		timer2++;
		if(timer >= 40){
			timer = 0;
			stay.nextFrame();
		}
		if(timer2 >= 4){
			timer2 = 0;
			walk.nextFrame();
		}
		// Fires at most once per 26 updates: the cooldown is set to 25 and counts down only on
		// ticks that do not fire.
		if(Mouse.lpm && atackTime <= 0){
			atackTime = 25;
			l.bulletList.add(new FireBall(position.x,position.y,GameMath.getTanDirToMouse(position,l)));
		}else{
			if(atackTime > 0)atackTime--;
		}
		
		super.update(l, g);
	}
	
	public void render(Screen s,Level l) {
		
		if(d.x <= -0.5f || d.x >= 0.5f){
			walk.render(s,position.x + l.camPos.x,position.y + 1 + l.camPos.y,dirLeft);
		}else{
			stay.render(s,position.x + l.camPos.x,position.y + 1 + l.camPos.y,dirLeft);
		}
		
		healthBar(s);
	}
	
	private void healthBar(Screen s){
		s.Rect(10, 5, 50, 5, 0xaaaaaa);
		s.fillRect(11, 6, 49, 4, 0x777777);
		// At full 100 health the red bar is 49 pixels wide, exactly filling the grey track.
		s.fillRect(11, 6, (int)(health / 2f) - 1, 4, 0xff0000);
		s.render(10, 11, Sprite.heart);
		s.g.setFont(new Font("Arial", 10, 10));
		s.g.setColor(new Color(0xffffff));
		s.g.drawString(":" + this.lives,25,20);
	}
}
