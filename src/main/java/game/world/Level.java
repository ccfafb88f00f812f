/*
 * Holds one playable level. The constructor loads map "chapter_level", puts the player first in
 * mobList and then adds one mob per map entry. Each tick updates mobs, fires arrow traps, moves
 * bullets, particles and inventory, and drops dead mobs and bullets. Rendering draws the
 * background and the back and collision layers, then mobs and bullets, then the front layer,
 * particles and inventory on top.
 */
package game.world;

import game.Entieties.Bullet;
import game.Entieties.Mob;
import game.Entieties.Mobs.Player;
import game.Entieties.bullets.BulletArrow;
import game.Game;
import game.GameStateManager;
import game.GUI.Inventory;
import game.editor.EO_Mob;

import graphics.Screen;

import input.Loader;

import java.awt.Graphics;
import java.util.ArrayList;

import math.Vector2f;

public class Level {
	/**
	 * Static, so it is shared by every Level and outlives any one of them.
	 */
	public static Vector2f checkPoint;
	
	public Map map;
	/**
	 * Entry 0 is the player.
	 */
	public ArrayList<Mob> mobList = new ArrayList<Mob>();
	public ArrayList<Bullet> bulletList = new ArrayList<Bullet>();
	public Vector2f camPos = new Vector2f(0, 0);
	public ParticleSystem mps = new ParticleSystem();
	public Inventory inventory = new Inventory();
	/**
	 * Counts ticks up to 60 between arrow volleys.
	 */
	private int arrowTimer = 0;
	
	public Level(int chapter, int level) {
		// The map name joins chapter and level with an underscore: chapter 0, level 2 loads 0_2.
		map = Loader.LoadMap(chapter + "_" + level);
		Mob.l = this;
		mobList.add(new Player(new Vector2f(map.playerSpawnPoint.x, map.playerSpawnPoint.y)));
		for(EO_Mob m : map.eo_mob_list){
			mobList.add(Mob.getMob(m.ID, new Vector2f(m.position.x, m.position.y)));
		}
	}
	
	public void update(GameStateManager gsm, Game g) {
		for(int i = 0; i < mobList.size(); i++){
			mobList.get(i).update(this, g);
		}
		// Removes back to front, so a removal never shifts indices that are still to be visited.
		for(int i = mobList.size() - 1; i >= 0; i--){
			if(!mobList.get(i).isAlive)mobList.remove(i);
		}
		// every arrow trap of the collision layer shoots once a second, toward its rot
		arrowTimer++;
		if(arrowTimer >= 60){
			arrowTimer = 0;
			for(int x = 0; x < map.Width; x++){
				for(int y = 0; y < map.Height; y++){
					// Cell (x, y) starts at pixel (x*16, y*16), so a trap at column 20, row 10
					// fires from (320, 160).
					if(map.map[x][y].ID == 18)bulletList.add(new BulletArrow(x * 16, y * 16, map.map[x][y].rot));
				}
			}
		}
		for(int i = 0; i < bulletList.size(); i++){
			bulletList.get(i).update(this, g);
		}
		for(int i = bulletList.size() - 1; i >= 0; i--){
			if(!bulletList.get(i).isAlive)bulletList.remove(i);
		}
		mps.update();
		inventory.update(this, g);
		// Moves on when mob 0, the player, touches a portal tile (ID 3).
		if(mobList.get(0).collidingTileID == 3)g.nextLevel();
	}
	
	public void render(Screen s, Graphics g) {
		s.clear(map.bgColor);
		map.render(s, camPos);
		for(Mob m : mobList){
			m.render(s, this);
		}
		for(Bullet b : bulletList){
			b.render(s, this);
		}
		map.renderFront(s, camPos, false);
		mps.render(s, camPos);
		inventory.render(s);
	}
}
