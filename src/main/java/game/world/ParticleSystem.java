/*
 * Keeps short-lived coloured squares. spawnGroupPartickles adds a burst at one point, update ages,
 * pulls and moves them, and render draws them shifted by the camera.
 */
package game.world;

import graphics.Screen;

import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;

public class ParticleSystem {
	private class Partickle {
		Vector2f position, d;
		int color, size, life;
		boolean gravity;
	}
	
	private ArrayList<Partickle> partickles = new ArrayList<Partickle>();
	private Random r = new Random();
	
	public void spawnGroupPartickles(int count, int color, Vector2f position, int life) {
		spawnGroupPartickles(count, color, position, true, 1, life);
	}
	
	/**
	 * Each partickle starts at a copy of position with a random speed and is gone after life
	 * updates.
	 */
	public void spawnGroupPartickles(int count, int color, Vector2f position, boolean gravity, int size, int life) {
		for(int i = 0; i < count; i++){
			Partickle p = new Partickle();
			p.position = new Vector2f(position.x, position.y);
			// Each speed component is uniform in [-1, 1) pixels per update.
			p.d = new Vector2f(r.nextFloat() * 2 - 1, r.nextFloat() * 2 - 1);
			p.color = color;
			p.size = size;
			p.life = life;
			p.gravity = gravity;
			partickles.add(p);
		}
	}
	
	public void update() {
		// Walks backwards so removing an expired particle does not skip the next one.
		for(int i = partickles.size() - 1; i >= 0; i--){
			Partickle p = partickles.get(i);
			// Life drops before the check, so a particle spawned with life 1 (or 0 or less) is
			// removed on its first update without moving.
			p.life--;
			if(p.life <= 0){
				partickles.remove(i);
				continue;
			}
			// Adds 0.1 to the downward speed each update: a particle starting at d.y 0 falls at 1
			// pixel per update after 10 updates.
			if(p.gravity)p.d.y += 0.1f;
			p.position.x += p.d.x;
			p.position.y += p.d.y;
		}
	}
	
	public void render(Screen s, Vector2f camPos) {
		for(Partickle p : partickles){
			s.fillRect((int)(p.position.x + camPos.x), (int)(p.position.y + camPos.y), p.size, p.size, p.color);
		}
	}
}
