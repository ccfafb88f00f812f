package game.world;

import game.Entieties.Bullet;
import game.Entieties.Mob;
import game.Entieties.Mobs.Player;
import game.Game;
import game.GameStateManager;
import game.editor.EO_Mob;

import graphics.Screen;

import input.Loader;

import java.awt.Graphics;
import java.util.ArrayList;

import math.Vector2f;

public class Level {
	public static Vector2f checkPoint;
	
	public Map map;
	/**
	 * Entry 0 is the player.
	 */
	public ArrayList<Mob> mobList = new ArrayList<Mob>();
	public ArrayList<Bullet> bulletList = new ArrayList<Bullet>();
	public Vector2f camPos = new Vector2f(0, 0);
	public ParticleSystem mps = new ParticleSystem();
	
	public Level(int chapter, int level) {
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
		for(int i = mobList.size() - 1; i >= 0; i--){
			if(!mobList.get(i).isAlive)mobList.remove(i);
		}
		for(int i = 0; i < bulletList.size(); i++){
			bulletList.get(i).update(this, g);
		}
		for(int i = bulletList.size() - 1; i >= 0; i--){
			if(!bulletList.get(i).isAlive)bulletList.remove(i);
		}
		mps.update();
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
	}
}
