/*
 * Plays the game through its static inputs. Most tests build a test room with TestUtil.room, press
 * keys or set mouse fields, step whole ticks, then check positions, health, lives, tiles and
 * lists. Others load the shipped WorldData and maps to check level content and the path through
 * chapters to the menu. tearDown releases input and clears the static checkpoint so no test
 * inherits another's respawn.
 */
package game;

import static org.junit.Assert.*;

import game.Entieties.Mobs.Player;
import game.Entieties.Mobs.WhiteMen;
import game.GUI.Inventory;
import game.blackboard.GameInfo;
import game.world.Level;
import game.world.Map;
import game.world.Tile;
import game.world.Tiles.TileSlopingStoneDownLeft;
import game.world.Tiles.TileSlopingStoneDownRight;
import game.world.Tiles.TileSlopingStoneUpLeft;
import game.world.Tiles.TileSlopingStoneUpRight;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;
import input.Loader;
import input.Mouse;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import math.Vector2f;

import org.junit.After;
import org.junit.Test;

public class GameTest {
	GameStateManager gsm = new GameStateManager();
	
	@After
	public void tearDown() {
		TestUtil.release();
		// Level.checkPoint is static and would otherwise leak into the next test.
		Level.checkPoint = null;
	}
	
	Game game() {
		return (Game) gsm.getGs();
	}
	
	@Test
	public void newGameLoadsWorldDataAndFirstMap() {
		GameInfo gi = Loader.loadGameInfo("WorldData");
		// levelsIn has exactly one entry per chapter.
		assertEquals(gi.allChapters, gi.levelsIn.length);
		gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
		Map first = Loader.LoadMap("0_0");
		Level l = game().world;
		assertEquals(first.Width, l.map.Width);
		assertEquals(first.map[0][0].ID, l.map.map[0][0].ID);
		assertTrue(l.mobList.get(0) instanceof Player);
		assertEquals(first.playerSpawnPoint.x, l.mobList.get(0).position.x, 0);
		// The player plus one mob per mob entry in the map.
		assertEquals(first.eo_mob_list.size() + 1, l.mobList.size());
	}
	
	@Test
	public void shippedLevelsMeetEveryRuleAndEndInAPortal() {
		GameInfo gi = Loader.loadGameInfo("WorldData");
		Set<Integer> ids = new HashSet<Integer>();
		int mobs = 0;
		for (int c = 0; c < gi.allChapters; c++) {
			// levelsIn holds the last level number, so the bound is inclusive: a value of 2 means
			// levels 0, 1 and 2.
			for (int l = 0; l <= gi.levelsIn[c]; l++) {
				Map m = Loader.LoadMap(c + "_" + l);
				Set<Integer> level = new HashSet<Integer>();
				for (Tile[] column : m.map) {
					for (Tile t : column) level.add(t.ID);
				}
				// Each shipped level must contain a portal, tile ID 3.
				assertTrue(level.contains(3));
				ids.addAll(level);
				mobs += m.eo_mob_list.size();
			}
		}
		// Across all levels, each listed tile ID appears at least once.
		for (int id : new int[] { 1, 2, 4, 5, 6, 7, 8, 16, 17, 18, 19 }) assertTrue("tile " + id, ids.contains(id));
		assertTrue(mobs > 0);
	}
	
	@Test
	public void playerWalksJumpsAndCameraFollows() {
		Player p = TestUtil.room(gsm, 100);
		// A few ticks let the player settle before any input.
		TestUtil.update(gsm, 5);
		Input.keys[KeyEvent.VK_D] = true;
		TestUtil.update(gsm, 10);
		// Ten ticks holding D carry the player more than 20 pixels from its start at 100.
		assertTrue(p.position.x > 120);
		TestUtil.release();
		TestUtil.update(gsm, 60);
		// After 60 idle ticks the camera holds the player near screen point (180, 90), within 2
		// pixels, since screen position is world position plus camPos.
		assertEquals(180, game().world.camPos.x + p.position.x, 2);
		assertEquals(90, game().world.camPos.y + p.position.y, 2);
		
		TestUtil.release();
		// Control with Left must cover under 20 pixels in 10 ticks, slower than the plain walk
		// above.
		Input.keys[KeyEvent.VK_CONTROL] = true;
		Input.keys[KeyEvent.VK_LEFT] = true;
		float x = p.position.x;
		TestUtil.update(gsm, 10);
		assertTrue(x - p.position.x < 20);
		
		TestUtil.release();
		Input.keys[KeyEvent.VK_SPACE] = true;
		// Five ticks of Space must lift the player above y 140.
		TestUtil.update(gsm, 5);
		assertTrue(p.position.y < 140);
		
		TestUtil.release();
		// Fills rows 1 to 10 of the player's column with water (ID 4) on the collision layer.
		for (int y = 1; y < 11; y++) game().world.map.setTile((int) p.position.x / 16, y, 4, 0, 0);
		TestUtil.update(gsm, 20);
		float y = p.position.y;
		TestUtil.update(gsm, 5);
		// Once settled in the water, y stays within 0.01 over 5 ticks, so the player floats rather
		// than sinks.
		assertEquals(y, p.position.y, 0.01);
		Input.keys[KeyEvent.VK_UP] = true;
		TestUtil.update(gsm, 10);
		// Holding Up raises the player about 10 pixels in 10 ticks, within 1.
		assertEquals(y - 10, p.position.y, 1);
	}
	
	@Test
	public void fireballCoolsDownHurtsEnemiesAndBurstsOnWalls() {
		Player p = TestUtil.room(gsm, 32);
		WhiteMen w = new WhiteMen(new Vector2f(200, 160));
		game().world.mobList.add(w);
		TestUtil.update(gsm, 1);
		// Aims right at the player's screen height plus 8; screen y is world y plus camPos.y.
		Mouse.X = 380;
		Mouse.Y = (int) (p.position.y + game().world.camPos.y) + 8;
		Mouse.lpm = true;
		TestUtil.update(gsm, 2);
		// Two ticks with the button held give only one fireball, which shows the cooldown.
		assertEquals(1, game().world.bulletList.size());
		Mouse.lpm = false;
		TestUtil.update(gsm, 40);
		// The fireball reached the WhiteMen at x 200 and killed it without hurting the player.
		assertFalse(w.isAlive);
		assertEquals(100, p.health, 0);
		
		// Stone at column 8, row 10, pixels 128 to 143, blocks the next shot; within 25 ticks it
		// has burst and left the list.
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
		// With the player far off, 10 ticks leave the enemy exactly where it was.
		assertEquals(300, w.position.x, 0);
		
		// Moving the player to 250 wakes the enemy: within 40 ticks it moves left of 280 and hurts
		// the player.
		p.position.x = 250;
		TestUtil.update(gsm, 40);
		assertTrue(w.position.x < 280);
		assertTrue(p.health < 100);
		
		// Zero health alone is enough for the next update to drop it from mobList.
		w.health = 0;
		TestUtil.update(gsm, 1);
		assertFalse(game().world.mobList.contains(w));
		
		WhiteMen lava = new WhiteMen(new Vector2f(400, 160));
		game().world.mobList.add(lava);
		// Column 25 spans x 400 to 415, where the second enemy stands, so it dies in the lava
		// within 2 ticks.
		game().world.map.setTile(25, 10, 2, 0, 0);
		TestUtil.update(gsm, 2);
		assertFalse(lava.isAlive);
	}
	
	@Test
	public void lavaHurtsThePlayerSeventyAHit() {
		// Start x 64 puts the player over column 4, where the lava goes.
		Player p = TestUtil.room(gsm, 64);
		game().world.map.setTile(4, 10, 2, 0, 0);
		TestUtil.update(gsm, 2);
		// One lava hit takes health from 100 to 30.
		assertEquals(30, p.health, 0);
		TestUtil.update(gsm, 30);
		// A second hit within the next 30 ticks kills the player, leaving 4 lives.
		assertEquals(4, p.lives);
	}
	
	@Test
	public void dyingCostsALifeAndRespawnsThenRestartsTheLevel() {
		Player p = TestUtil.room(gsm, 100);
		Level l = game().world;
		// A distinct spawn x shows where the respawn puts the player.
		l.map.playerSpawnPoint.x = 48;
		// 200 damage kills; one update spends a life, moves the player to spawn x 48 and refills
		// health to 100.
		p.hurt(200);
		TestUtil.update(gsm, 1);
		assertEquals(4, p.lives);
		assertEquals(48, p.position.x, 1);
		assertEquals(100, p.health, 0);
		
		// A set checkpoint replaces the spawn point on the next death.
		Level.checkPoint = new Vector2f(200, 160);
		p.health = 0;
		TestUtil.update(gsm, 1);
		assertEquals(200, p.position.x, 1);
		
		// On the last life a death builds a new Level and clears the checkpoint.
		p.lives = 1;
		p.health = 0;
		TestUtil.update(gsm, 1);
		assertNotSame(l, game().world);
		assertNull(Level.checkPoint);
	}
	
	@Test
	public void checkpointSetsRespawnAndHeals() {
		Player p = TestUtil.room(gsm, 64);
		// Checkpoint tile ID 19 under the player sets Level.checkPoint and heals above 50 within 2
		// ticks.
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
		// The textures are patched in place and restored in finally, because the sprites are
		// static and shared with the other tests.
		int[][] saved = new int[4][];
		try {
			for (int i = 0; i < 4; i++) {
				saved[i] = textures[i].pixels.clone();
				// only the lowest 4 rows are solid
				for (int j = 0; j < 16 * 12; j++) textures[i].pixels[j] = 0xffff00ff;
				Map m = new Map(3, 3);
				m.setTile(1, 1, 5 + i, 0, 0);
				// Cell (1, 1) spans pixels 16 to 31: (20, 20) is its row 4, empty; (20, 30) is row
				// 14, solid; x -1 is off the map and so solid.
				assertFalse(m.getColligingPerPixel(20, 20));
				assertTrue(m.getColligingPerPixel(20, 30));
				assertTrue(m.getColligingPerPixel(-1, 20));
			}
			Player p = TestUtil.room(gsm, 100);
			// Slope ID 6 at column 8, row 10 lies in the path; 30 ticks of Right must carry the
			// player past x 140, so it steps up instead of stopping.
			game().world.map.setTile(8, 10, 6, 0, 0);
			Input.keys[KeyEvent.VK_RIGHT] = true;
			TestUtil.update(gsm, 30);
			assertTrue(p.position.x > 140);
		} finally {
			for (int i = 0; i < 4; i++) textures[i].pixels = saved[i];
		}
	}
	
	@Test
	public void keyRemovesEveryKeyAndDoor() {
		Player p = TestUtil.room(gsm, 64);
		Map m = game().world.map;
		// Keys at columns 4 and 20; doors stacked at column 10, rows 9 and 10.
		m.setTile(4, 10, 16, 0, 0);
		m.setTile(20, 10, 16, 0, 0);
		m.setTile(10, 10, 17, 0, 0);
		m.setTile(10, 9, 17, 0, 0);
		Input.keys[KeyEvent.VK_LEFT] = true;
		TestUtil.update(gsm, 1);
		// After one tick the door at column 10, x 160 to 175, still blocks (170, 150).
		assertTrue(m.getCollision(170, 150));
		// The second tick takes the key under the player, which removes every key and door tile,
		// the far key included.
		TestUtil.update(gsm, 1);
		for (int x = 0; x < 30; x++) {
			for (int y = 0; y < 12; y++) {
				assertTrue(m.map[x][y].ID != 16 && m.map[x][y].ID != 17);
			}
		}
		Input.keys[KeyEvent.VK_LEFT] = false;
		Input.keys[KeyEvent.VK_RIGHT] = true;
		TestUtil.update(gsm, 60);
		// With the doors gone the player walks right past x 180.
		assertTrue(p.position.x > 180);
	}
	
	@Test
	public void arrowTrapShootsItsWayHurtsAndStopsAtWalls() {
		Player p = TestUtil.room(gsm, 64);
		Level l = game().world;
		// The trap at column 20, row 10 (rot 3) is on the player's row; the one at column 1, row 2
		// (rot 1) shares row 2 with the stone at column 10.
		l.map.setTile(20, 10, 18, 3, 0);
		l.map.setTile(1, 2, 18, 1, 0);
		l.map.setTile(10, 2, 1, 0, 0);
		// The 60th tick fires one arrow per trap.
		TestUtil.update(gsm, 60);
		assertEquals(2, l.bulletList.size());
		// Within 40 more ticks one arrow has hit the player and the other the stone, and both are
		// gone.
		TestUtil.update(gsm, 40);
		assertTrue(p.health < 100);
		assertTrue(l.bulletList.isEmpty());
	}
	
	@Test
	public void portalOpensTheNextLevelThenChapterThenMenu() {
		GameInfo gi = Loader.loadGameInfo("WorldData");
		TestUtil.room(gsm, 64);
		Game g = game();
		int levels = 0;
		// levelsIn holds last indices, so chapter c has levelsIn[c] + 1 levels.
		for (int c = 0; c < gi.allChapters; c++) levels += gi.levelsIn[c] + 1;
		for (int i = 1; i <= levels; i++) {
			assertSame(g, gsm.getGs());
			// Each pass swaps in a bare 30x12 map with a portal under the player, so two ticks
			// finish that level.
			g.world.map = new Map(30, 12, 0);
			g.world.map.setTile(4, 10, 3, 0, 0);
			g.world.mobList.get(0).position = new Vector2f(64, 160);
			TestUtil.update(gsm, 2);
			// Finishing the last level of chapter 0 moves on to chapter 1.
			if (i == gi.levelsIn[0] + 1) assertEquals(1, g.chapter);
		}
		// Finishing the last level of the last chapter returns to the menu.
		assertTrue(gsm.getGs() instanceof Menu);
	}
	
	@Test
	public void inventoryShowsAndHidesItsSlots() {
		TestUtil.room(gsm, 64);
		Inventory inv = game().world.inventory;
		TestUtil.update(gsm, 1);
		Input.keys[KeyEvent.VK_I] = true;
		TestUtil.update(gsm, 60);
		assertTrue(inv.show);
		// Sets a Graphics from an off-screen 384x192 image before pixels are sampled.
		Screen.g = new BufferedImage(384, 192, BufferedImage.TYPE_INT_RGB).getGraphics();
		int slot = SpriteSheet.GUI.pixels[0];
		// The open inventory draws a slot from the GUI sheet at (300, 10).
		assertEquals(slot, TestUtil.pixel(game(), 300, 10));
		Input.keys[KeyEvent.VK_I] = false;
		TestUtil.update(gsm, 1);
		Input.keys[KeyEvent.VK_I] = true;
		TestUtil.update(gsm, 60);
		assertFalse(inv.show);
		assertNotEquals(slot, TestUtil.pixel(game(), 300, 10));
	}
	
	@Test
	public void holdingRRestartsTheLevel() {
		TestUtil.room(gsm, 100);
		Level l = game().world;
		// A dummy checkpoint shows that the restart clears it.
		Level.checkPoint = new Vector2f(1, 1);
		// One tick holding R builds a new Level with the player at map 0_0's spawn x.
		Input.keys[KeyEvent.VK_R] = true;
		TestUtil.update(gsm, 1);
		assertNotSame(l, game().world);
		assertNull(Level.checkPoint);
		assertEquals(Loader.LoadMap("0_0").playerSpawnPoint.x, game().world.mobList.get(0).position.x, 0);
	}
}
