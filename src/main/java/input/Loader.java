/*
 * Reads the plain-text files the game keeps under res. LoadMap fills a Map from a .gm file holding
 * size, background colour, three tile layers per cell, the spawn point and a counted mob list, in
 * the order Saver writes them. loadGameInfo reads a .chdat level count followed by that many ints.
 * When a file is missing, each shows a dialog and returns null. Malformed tokens throw out of the
 * method.
 */
package input;

import game.blackboard.GameInfo;
import game.editor.EO_Mob;
import game.world.Map;
import game.world.Tile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import javax.swing.JOptionPane;

import math.Vector2i;

public class Loader {
	public static Map LoadMap(String path){
		Map map = null;
		try (Scanner save = new Scanner(new File("res/maps/" + path + ".gm"))) {
			map = new Map(save.nextInt(), save.nextInt());
			String bgColor = save.next();
			// Parsing as long and then casting lets eight-digit hex wrap to a negative int instead
			// of throwing, e.g. FF202020 gives 4280295456, stored as -14671840.
			map.bgColor = (int)Long.parseLong(bgColor, 16);
			// The original text is kept so Saver can write the colour back unchanged.
			map.toSaveBgColor = bgColor;
			// Row-major order with x inner must match Saver's loops. Each cell holds three
			// id-and-rotation pairs: map, then back, then front.
			for(int y = 0; y < map.Height; y ++){
				for(int x = 0; x < map.Width; x ++){
					Tile t = Tile.getTile(save.nextInt());
					t.rot = save.nextInt();
					
					map.map[x][y] = t;
					
					t = Tile.getTile(save.nextInt());
					t.rot = save.nextInt();
					map.back[x][y] = t;
					t = Tile.getTile(save.nextInt());
					t.rot = save.nextInt();
					map.front[x][y] = t;
				}
			}
			
			map.playerSpawnPoint = new Vector2i(save.nextInt(),save.nextInt());
			
			int mobs = save.nextInt();
			for(int i = 0; i < mobs; i++){
				map.eo_mob_list.add(new EO_Mob(save.nextInt(), save.nextInt(), save.nextInt()));
			}
			
			
			return map;
		} catch (FileNotFoundException e) {
			JOptionPane.showConfirmDialog(null, "B\u0142\u0105d podczas odczytu mapy o nazwie :" + path, "!!! Bland !!!!", JOptionPane.YES_NO_OPTION);
			e.printStackTrace();
		}
		return map;
	}
	public static GameInfo loadGameInfo(String path){
		GameInfo gi = null;
		int allLevels = 0;
		try (Scanner save = new Scanner(new File("res/" + path + ".chdat"))) {
			// A count of zero gives an empty array.
			allLevels = save.nextInt();
			
			int[] levelIn = new int[allLevels];
			for(int i = 0; i < allLevels; i++){
				levelIn[i] = save.nextInt();
			}

			gi = new GameInfo(allLevels, levelIn);
			
			
			
			return gi;
		} catch (FileNotFoundException e) {
			JOptionPane.showConfirmDialog(null, "B\u0142\u0105d podczas odczytu pliku: GameInfo", "!!! Bland !!!!", JOptionPane.YES_NO_OPTION);
			e.printStackTrace();
		}
		return gi;
	}

}
