/*
 * Writes a Map to res/maps/<name>.gm, one token per line, in the exact order LoadMap reads them
 * back. The spawn point comes from the caller rather than from the map.
 */
package input;

import game.editor.EO_Mob;
import game.world.Map;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

import math.Vector2i;

public class Saver {
	public static void SaveMap(Map map, Vector2i playerSpawnPosition, String name){
		try (PrintWriter save = new PrintWriter(new File("res/maps/" + name + ".gm"))) {
			save.println(map.Width);
			save.println(map.Height);
			// Writes the stored hex text rather than the parsed int, so the file round-trips.
			save.println(map.toSaveBgColor);
			for(int y = 0; y < map.Height; y ++){
				for(int x = 0; x < map.Width; x ++){
					// Each Tile.save call must write the id and rotation tokens that LoadMap
					// reads.
					map.map[x][y].save(save);
					map.back[x][y].save(save);
					map.front[x][y].save(save);
				}
			}
			
			save.println(playerSpawnPosition.x);
			save.println(playerSpawnPosition.y);
			
			save.println(map.eo_mob_list.size());
			
			for(EO_Mob m : map.eo_mob_list){
				// Positions are cast to int, so a fractional coordinate such as 12.7 is stored as
				// 12.
				save.println((int)m.position.x);
				save.println((int)m.position.y);
				save.println(m.ID);
			}
			
			// PrintWriter keeps write errors to itself; checkError flushes and reports them.
			if(save.checkError()){
				JOptionPane.showConfirmDialog(null, "B\u0142\u0105d podczas zapisu mapy o nazwie :" + name, "!!! Bland !!!!", JOptionPane.YES_NO_OPTION);
			}else{
				JOptionPane.showConfirmDialog(null, "Zapisywanie Zako\u0144czone !!!", "Zwrot informacji", JOptionPane.YES_NO_CANCEL_OPTION);
			}
			
			
		} catch (FileNotFoundException e) {
			// Reached when the file cannot be opened for writing, so nothing is written.
			JOptionPane.showConfirmDialog(null, "B\u0142\u0105d podczas zapisu mapy o nazwie :" + name, "!!! Bland !!!!", JOptionPane.YES_NO_OPTION);
			e.printStackTrace();
		}
	}

}
