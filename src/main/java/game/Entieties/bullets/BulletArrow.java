/*
 * Moves an arrow one of four ways each tick on a slight arc, tests a point at its tip against each
 * mob and the map, and draws its sprite flipped to match the direction.
 */
package game.Entieties.bullets;

import game.Entieties.Bullet;
import game.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

public class BulletArrow extends Bullet {
	
	public static final Sprite textureHor=new Sprite(10, 6, 16,16,SpriteSheet.textures);
	public static final Sprite textureVec=new Sprite(11, 6, 16,16,SpriteSheet.textures);
	
	/**
	 * Direction code: 0 moves up (y decreases), 1 right, 2 down, 3 left.
	 */
	private int dir;
	public BulletArrow(float x,float y,int dir) {
		super(x,y);
		this.dir=dir;
	}
	private float speed=7.8f;
	/**
	 * h falls by 0.03 per tick from 0.5 to about -1, so the arrow rises for about 17 ticks and
	 * then sinks.
	 */
	private float h=0.5f;
	public void update(Level l,Game g) {
		if(h>-1)h-=0.03f;
		position.y-=h;
		if(dir==0)position.y-=speed;
		else if(dir==1)position.x+=speed;
		else if(dir==2)position.y+=speed;
		if(dir==3)position.x-=speed;
		for(int i=0;i<l.mobList.size();i++) {
			// Tip offset inside the 16-pixel sprite: (7,0) up, (16,8) right, (8,16) down, (0,8)
			// left.
			int addY=8;
			int addX=0;
			
			if(dir==0) {
				addY=0;
				addX=7;
			}
			if(dir==1) addX=16;
			if(dir==2) {
				addX=8;
				addY=16;
			}
			if(l.mobList.get(i).getCollision(position.x+addX,position.y+addY)) {
				isAlive=false;
				l.mobList.get(i).hurt(30);
				l.mps.spawnGroupPartickles(4, 0xFFAA00, position, true, 2,10);
				l.mps.spawnGroupPartickles(3, 0xFFAA00, position, true, 1,5);
			}
			// The map test sits inside the mob loop, so it runs once per mob and never runs when
			// mobList is empty; tile 18 at the arrow's origin does not stop it.
			if(l.map.getColligingPerPixel(position.x+addX,position.y+addY)) {
				if(l.map.getPixelID(position.x,position.y)!=18) {
				l.mps.spawnGroupPartickles(4, 0xFFAA00, position, true, 2,10);
				l.mps.spawnGroupPartickles(3, 0xFF6600, position, true, 1,1);
				isAlive=false;
				}
			}
		}
	}
	public void render(Screen s, Level l) {
		if(dir==0) {
			s.render(position.x+l.camPos.x, position.y+l.camPos.y,textureVec);	
		}else if(dir==1) {
			s.renderFlip((int)position.x+(int)l.camPos.x, (int)position.y+(int)l.camPos.y,textureHor,true,false);
		}else if(dir==2){
			s.renderFlip((int)(position.x+l.camPos.x), (int)(position.y+l.camPos.y),textureVec,false,true);
		}
		if(dir==3) {
			s.render(position.x+l.camPos.x, position.y+l.camPos.y,textureHor);
		}
	}
}
