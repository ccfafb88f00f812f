package game;

import static org.junit.Assert.*;

import game.Entieties.Mobs.Player;
import game.Entieties.Mobs.WhiteMen;
import game.blackboard.GameInfo;
import game.world.Level;
import game.world.Map;
import game.world.Tiles.TileSlopingStoneDownLeft;
import game.world.Tiles.TileSlopingStoneDownRight;
import game.world.Tiles.TileSlopingStoneUpLeft;
import game.world.Tiles.TileSlopingStoneUpRight;

import graphics.Sprite;

import input.Input;
import input.Loader;
import input.Mouse;

import java.awt.event.KeyEvent;

import math.Vector2f;

import org.junit.After;
import org.junit.Test;

public class GameTest {
	GameStateManager gsm = new GameStateManager();
	
	@After
	public void tearDown() {
		TestUtil.release();
		Level.checkPoint = null;
	}
	
	Game game() {
		return (Game) gsm.getGs();
	}
	
	@Test
	public void newGameLoadsWorldDataAndFirstMap() {
		GameInfo gi = Loader.loadGameInfo("WorldData");
		assertEquals(gi.allChapters, gi.levelsIn.length);
		gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
		Map first = Loader.LoadMap("0_0");
		Level l = game().world;
		assertEquals(first.Width, l.map.Width);
		assertEquals(first.map[0][0].ID, l.map.map[0][0].ID);
		assertTrue(l.mobList.get(0) instanceof Player);
		assertEquals(first.playerSpawnPoint.x, l.mobList.get(0).position.x, 0);
		assertEquals(first.eo_mob_list.size() + 1, l.mobList.size());
	}
	
	@Test
	public void playerWalksJumpsAndCameraFollows() {
		Player p = TestUtil.room(gsm, 100);
		TestUtil.update(gsm, 5);
		Input.keys[KeyEvent.VK_D] = true;
		TestUtil.update(gsm, 10);
		assertTrue(p.position.x > 120);
		TestUtil.release();
		TestUtil.update(gsm, 60);
		assertEquals(180, game().world.camPos.x + p.position.x, 2);
		assertEquals(90, game().world.camPos.y + p.position.y, 2);
		
		TestUtil.release();
		Input.keys[KeyEvent.VK_CONTROL] = true;
		Input.keys[KeyEvent.VK_LEFT] = true;
		float x = p.position.x;
		TestUtil.update(gsm, 10);
		assertTrue(x - p.position.x < 20);
		
		TestUtil.release();
		Input.keys[KeyEvent.VK_SPACE] = true;
		TestUtil.update(gsm, 5);
		assertTrue(p.position.y < 140);
	}
	
	@Test
	public void fireballCoolsDownHurtsEnemiesAndBurstsOnWalls() {
		Player p = TestUtil.room(gsm, 32);
		WhiteMen w = new WhiteMen(new Vector2f(200, 160));
		game().world.mobList.add(w);
		TestUtil.update(gsm, 1);
		Mouse.X = 380;
		Mouse.Y = (int) (p.position.y + game().world.camPos.y) + 8;
		Mouse.lpm = true;
		TestUtil.update(gsm, 2);
		assertEquals(1, game().world.bulletList.size());
		Mouse.lpm = false;
		TestUtil.update(gsm, 40);
		assertFalse(w.isAlive);
		assertEquals(100, p.health, 0);
		
		game().world.map.setTile(8, 10, 1, 0, 0);
		Mouse.lpm = true;
		TestUtil.update(gsm, 1);
		Mouse.lpm = false;
		TestUtil.update(gsm, 25);
		assertTrue(game().world.bulletList.isEmpty());
	}
	
	@Test
	public void enemySleepsThenChasesHurtsAndDies() {
		Player p = TestUtil.room(gsm, 32);
		WhiteMen w = new WhiteMen(new Vector2f(300, 160));
		game().world.mobList.add(w);
		TestUtil.update(gsm, 10);
		assertEquals(300, w.position.x, 0);
		
		p.position.x = 250;
		TestUtil.update(gsm, 40);
		assertTrue(w.position.x < 280);
		assertTrue(p.health < 100);
		
		w.health = 0;
		TestUtil.update(gsm, 1);
		assertFalse(game().world.mobList.contains(w));
	}
	
	@Test
	public void dyingCostsALifeAndRespawnsThenRestartsTheLevel() {
		Player p = TestUtil.room(gsm, 100);
		Level l = game().world;
		l.map.playerSpawnPoint.x = 48;
		p.hurt(200);
		TestUtil.update(gsm, 1);
		assertEquals(4, p.lives);
		assertEquals(48, p.position.x, 1);
		assertEquals(100, p.health, 0);
		
		Level.checkPoint = new Vector2f(200, 160);
		p.health = 0;
		TestUtil.update(gsm, 1);
		assertEquals(200, p.position.x, 1);
		
		p.lives = 1;
		p.health = 0;
		TestUtil.update(gsm, 1);
		assertNotSame(l, game().world);
		assertNull(Level.checkPoint);
	}
	
	@Test
	public void checkpointSetsRespawnAndHeals() {
		Player p = TestUtil.room(gsm, 64);
		game().world.map.setTile(4, 10, 19, 0, 0);
		p.health = 50;
		TestUtil.update(gsm, 2);
		assertNotNull(Level.checkPoint);
		assertTrue(p.health > 50);
	}
	
	@Test
	public void slopesCollidePerPixelAndMobsStepUp() {
		Sprite[] textures = { TileSlopingStoneUpLeft.texture, TileSlopingStoneUpRight.texture,
				TileSlopingStoneDownLeft.texture, TileSlopingStoneDownRight.texture };
		int[][] saved = new int[4][];
		try {
			for (int i = 0; i < 4; i++) {
				saved[i] = textures[i].pixels.clone();
				// only the lowest 4 rows are solid
				for (int j = 0; j < 16 * 12; j++) textures[i].pixels[j] = 0xffff00ff;
				Map m = new Map(3, 3);
				m.setTile(1, 1, 5 + i, 0, 0);
				assertFalse(m.getColligingPerPixel(20, 20));
				assertTrue(m.getColligingPerPixel(20, 30));
				assertTrue(m.getColligingPerPixel(-1, 20));
			}
			Player p = TestUtil.room(gsm, 100);
			game().world.map.setTile(8, 10, 6, 0, 0);
			Input.keys[KeyEvent.VK_RIGHT] = true;
			TestUtil.update(gsm, 30);
			assertTrue(p.position.x > 140);
		} finally {
			for (int i = 0; i < 4; i++) textures[i].pixels = saved[i];
		}
	}
	
	@Test
	public void holdingRRestartsTheLevel() {
		TestUtil.room(gsm, 100);
		Level l = game().world;
		Level.checkPoint = new Vector2f(1, 1);
		Input.keys[KeyEvent.VK_R] = true;
		TestUtil.update(gsm, 1);
		assertNotSame(l, game().world);
		assertNull(Level.checkPoint);
		assertEquals(Loader.LoadMap("0_0").playerSpawnPoint.x, game().world.mobList.get(0).position.x, 0);
	}
}
