package game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads typed lines from standard input: menu, game and editor switch the state, exit ends the
 * program, any other line goes to the current state.
 */
public class Console implements Runnable {
	private Main main;
	private GameStateManager gsm;
	
	public Console(Main main, GameStateManager gsm) {
		this.main = main;
		this.gsm = gsm;
	}
	
	public void run() {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			// When input ends the thread ends and the game goes on.
			while((line = in.readLine()) != null){
				if(line.equals("menu")){
					gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
				}else if(line.equals("game")){
					gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
				}else if(line.equals("editor")){
					gsm.changeGameState(GameStateManager.GAMESTATE_EDITOR);
				}else if(line.equals("exit")){
					main.stop();
				}else{
					gsm.getGs().console(line);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
