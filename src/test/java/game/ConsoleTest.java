/*
 * Drives Console with canned standard input and checks that the state words switch the manager and
 * that other lines reach the current state.
 */
package game;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;

public class ConsoleTest {
	GameStateManager gsm = new GameStateManager();
	/**
	 * Kept so tearDown can restore the real standard input.
	 */
	InputStream in = System.in;
	
	@After
	public void tearDown() {
		System.setIn(in);
		gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
	}
	
	void type(String lines) {
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		// returns when the input ends
		new Console(null, gsm).run();
	}
	
	@Test
	public void linesSwitchStatesAndGoToTheCurrentState() {
		type("editor\n");
		assertTrue(gsm.getGs() instanceof Editor);
		type("game\nhello\n");
		Game g = (Game) gsm.getGs();
		assertEquals(0, g.level);
		// Goes to Game's console, which the assertion expects to raise level from 0 to 1.
		type("nl\n");
		assertEquals(1, g.level);
		type("menu\n");
		assertTrue(gsm.getGs() instanceof Menu);
	}
}
