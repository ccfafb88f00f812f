/*
 * Runs the map editor as a game state. Each update does one of three things: picks a tile from the
 * palette shown while Escape is held, paints or erases tiles, or places, drags and deletes mob
 * markers, depending on the mode copied from the asset panel. It then moves the camera and handles
 * the save, load, background and new-map shortcuts. Screen coordinates become world coordinates by
 * subtracting camPos, and rendering adds it back. The map and its name are static, so setUpMap can
 * replace them without an Editor instance.
 */
package game;

import game.Entieties.Mob;
import game.editor.AssetPanel;
import game.editor.EO_Mob;
import game.editor.NewMapInputWindow;
import game.editor.NewMapParameterObject;
import game.world.Map;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;
import input.Loader;
import input.Mouse;
import input.Saver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import math.Vector2f;
import math.Vector2i;

public class Editor extends GameState{

	public static final Sprite sp_PlayerSpawnPoint=new Sprite(1,4,16,16,SpriteSheet.textures);
	
	public static AssetPanel panel;
	private static Map map;
	private Vector2f camPos = new Vector2f(0,0);
	private static String mapName = "null";
	/**
	 * 0 paints tiles and 1 edits mobs; the value is overwritten from panel.editorState on every
	 * update.
	 */
	public int editorState=0;
	
	private int selectedBlockID =2;
	private int selectedRot = 0;
	private int selectedMob = 1;
	
	/**
	 * Initialises tiles 0 to 39 and starts with an empty 150 by 60 map; the panel is static, so
	 * creating another Editor replaces it.
	 */
	public Editor() {
		panel= new AssetPanel();
		
		for (int i = 0; i < 40; i++) {
			Tile.getTile(i).init();
		}
		
		
		map = new Map(150,60);
	}
	
	private boolean isLPM_pressed=false;
	
	public void update(GameStateManager gms) {
		for (int i = 0; i < 40; i++) {
			Tile.getTile(i).staticUpdate();
		}
		// holding Escape shows the tile palette; pick the tile under the cursor
		if(Input.keys[KeyEvent.VK_ESCAPE]){
			// The palette is laid out in columns of 11, so the index is row plus column times 11.
			// A cursor at (40, 50) gives column 2, row 3 and tile 3 + 22 = 25, the same slot in
			// which render draws tile 25.
			int cursorY = Mouse.Y/16;
			int cursorX = Mouse.X/16;
			
			int preparingID =cursorY+cursorX*11;
			selectedBlockID =Tile.getTile(preparingID).getID();
			return;
		}
		
		// editorState here still holds the value copied by the previous update, because
		// functionalKeys refreshes it only after this branch.
		if(editorState ==0){
			if(Mouse.lpm)draw(selectedBlockID);
			else if(Mouse.ppm)draw(0);
		}else if(editorState==1){
			if(!Mouse.lpm){
				isLPM_pressed=false;	
			}
			// Placement is edge-triggered through isLPM_pressed, so holding the button adds one
			// mob per press, not one per update.
			if(Mouse.lpm && !isLPM_pressed){
				isLPM_pressed=true;
				//dodajemu
				map.eo_mob_list.add(new EO_Mob(Mouse.X-camPos.x,Mouse.Y-camPos.y,Mob.MOB_WHITE_MEN));
			}else if(Mouse.ppm){
				boolean isMobUnderMouse=false;
				int ID =0;
				// There is no break, so when markers overlap the last matching index wins.
				for (int i=0;i<map.eo_mob_list.size();i++) {
					if (map.eo_mob_list.get(i).inMe(camPos)) {
						isMobUnderMouse=true;
						ID=i;
						System.out.println("TAG");
					}
				}
				if(isMobUnderMouse){
						// Moves the marker so its 16 by 16 sprite is centred on the cursor, on
						// every update while the right button is held.
						map.eo_mob_list.get(ID).position=new Vector2f(Mouse.X-camPos.x-8,Mouse.Y-camPos.y-8);
					if(Input.keys[KeyEvent.VK_DELETE]){
						map.eo_mob_list.remove(ID);
					}
					
				}
			}
		}
		input();
		functionalKeys();
	}
	
	/**
	 * Builds a fresh map from the new-map window's parameters; the fill tile is used only when the
	 * fill option is set, otherwise the map is filled with tile 0.
	 */
	public static void setUpMap(){
		NewMapParameterObject nmpo =NewMapInputWindow.getNMPO();
		int fill = 0;
		if(nmpo.fill)fill = nmpo.FillID;
		map = new Map(nmpo.width,nmpo.height,fill);
		mapName=nmpo.name;
		map.bgColor=nmpo.color;
		map.toSaveBgColor=nmpo.toSaveColor;
		Main.resetDelta();
	}

	private boolean isRPressed =false;
	
	private float speed=1.5f;
	/**
	 * Moves the camera by speed per update; camPos is added to world positions when drawing, so W
	 * raises camPos.y and shifts the map down on screen.
	 */
	private void input(){
		if (Input.keys[KeyEvent.VK_W]) {
			camPos.y+=speed;
		}else if (Input.keys[KeyEvent.VK_S]) {
			camPos.y-=speed;
		}
		
		if (Input.keys[KeyEvent.VK_D]) {
			camPos.x-=speed;
		}else if (Input.keys[KeyEvent.VK_A]) {
			camPos.x+=speed;
		}
		
		if (Input.keys[KeyEvent.VK_0]) {
			camPos=new Vector2f(0,0);
		}
		
		if (Input.keys[KeyEvent.VK_9]) {
			// Negating the spawn point puts it at the screen origin, since screen position is
			// world position plus camPos.
			camPos=new Vector2f(-map.playerSpawnPoint.x,-map.playerSpawnPoint.y);
		}
		
		if(!Input.keys[KeyEvent.VK_R]){
			isRPressed =false;
		}
		// Edge-triggered like mob placement: each R press advances the rotation once, cycling 0,
		// 1, 2, 3, 0.
		if(Input.keys[KeyEvent.VK_R] && !isRPressed ){
			selectedRot ++;
			if(selectedRot>=4)selectedRot=0;
			isRPressed =true;
		}
		
		if(Input.keys[KeyEvent.VK_SPACE] ){
			speed=6f;
		}else{
			speed =1.5f;
		}
	}
	
	private void functionalKeys(){
		initPerUpdate();

		if (Input.keys[KeyEvent.VK_CONTROL]&& Input.keys[KeyEvent.VK_P]) {
			map.playerSpawnPoint=new Vector2i(Mouse.X-8-(int)camPos.x,Mouse.Y-8-(int)camPos.y);
		}
		
		// The key flags are cleared before the blocking dialog so the shortcut does not fire again
		// on the next update while the keys still read as down.
		if (Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_S]) {
			Input.keys[KeyEvent.VK_CONTROL]=false;
			Input.keys[KeyEvent.VK_S]=false;
			String s = JOptionPane.showInputDialog(null,"KKK", "Title",JOptionPane.QUESTION_MESSAGE);
			
			// A cancelled dialog returns null and leaves the map and its name unchanged; either
			// way resetDelta drops the time spent in the dialog.
			if (s !=null) {
				Saver.SaveMap(map,map.playerSpawnPoint, s);
				mapName = s;
			}
			Main.resetDelta();
		}
		if (Input.keys[KeyEvent.VK_C] && Input.keys[KeyEvent.VK_B]) {
			Input.keys[KeyEvent.VK_C]=false;
			Input.keys[KeyEvent.VK_B]=false;
			String s = JOptionPane.showInputDialog(null,"BgColor", "BgColor",JOptionPane.QUESTION_MESSAGE);
			if (s !=null) {
				// Parsing as a long lets eight-digit hex values above 0x7FFFFFFF through; the cast
				// keeps the low 32 bits. Input that is not hex leaves the colour as it was.
				try {
					map.bgColor=(int)Long.parseLong(s, 16);
					map.toSaveBgColor=s;
				} catch (NumberFormatException e) {
				}
			}
			Main.resetDelta();
		}
		if (Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_L]) {
			Input.keys[KeyEvent.VK_CONTROL]=false;
			Input.keys[KeyEvent.VK_L]=false;
			String s = JOptionPane.showInputDialog(null);
			Map m=Loader.LoadMap(s);
			// A null result from Loader.LoadMap keeps the current map and name.
			if(m !=null){
				map=m;
				mapName=s;
			}
			Main.resetDelta();
		}
		
		if(Input.keys[KeyEvent.VK_CONTROL]&&Input.keys[KeyEvent.VK_N]){
			Input.keys[KeyEvent.VK_CONTROL]=false;
			Input.keys[KeyEvent.VK_N]=false;
			// Only opens the new-map window; the map itself is built by setUpMap from that
			// window's parameters.
			NewMapInputWindow.getInfoToNewMap();
			
		}
	}
	
	private void initPerUpdate() {
		editorState = panel.editorState;
	}
	
	/**
	 * Converts the cursor to a tile index by removing the camera offset and dividing by 16. With
	 * the cursor 10 pixels left of the map origin, -10 / 16 truncates to 0, so that strip also
	 * maps to the first column.
	 */
	private void draw(int ID){
		int x= (Mouse.X-(int)camPos.x)/16;
		int y=  (Mouse.Y-(int)camPos.y)/16;
		
		map.setTile(x, y, ID ,selectedRot, panel.layer);
	}
	
	public void render(Screen screen, Graphics g) {
		if(Input.keys[KeyEvent.VK_ESCAPE]){
			screen.clear(0xCC88FF);
			
			for (int i = 40; i>=0; i--) {
				int y =i;
				int x = 0;
				while(y>=11){
					y-=11;
					x++;
				}
				Tile.getTile(i).render(screen, new Vector2i(16*x,16*y), new Vector2f(0, 0));
			}
		
			return;
		}
		
		// Draw order: background, map layers, mob markers, the tile preview, then the spawn marker
		// last so it stays on top.
		screen.clear(map.bgColor);
		
		map.render(screen,camPos);
			map.renderFront(screen,camPos,panel.wyruznione.isSelected());
		
		for (EO_Mob m : map.eo_mob_list) {
			m.render(screen, camPos);
		}
		
		int cursorX = (Mouse.X-(int)camPos.x)/16;
		int cursorY = (Mouse.Y-(int)camPos.y)/16;
		Tile t =Tile.getTile(selectedBlockID);
		// Sets the rotation on the shared Tile returned by getTile, so the preview shows the
		// rotation that draw passes to setTile.
		t.rot = selectedRot;
		if(editorState ==0) t.render(screen, new Vector2i(cursorX*16,cursorY*16), camPos);
		screen.render(map.playerSpawnPoint.x+(int)camPos.x, map.playerSpawnPoint.y+(int)camPos.y, sp_PlayerSpawnPoint);
	}
	
	
	/**
	 * Second pass on the image's Graphics after the pixel pass: draws the map name and the
	 * cursor's tile coordinates, computed the same way as in draw.
	 */
	public void render(Graphics g) {
		g.setColor(new Color(0xFFFFFF));
		g.setFont(new Font("Arial",15,9));
		g.drawString(mapName, 5, 10);
		int cursorX = (Mouse.X-(int)camPos.x)/16;
		int cursorY = (Mouse.Y-(int)camPos.y)/16;
		g.drawString("X:"+cursorX+" Y:"+cursorY, 5, 20);
	}

	
	@Override
	public void out() {
		// Closes the asset panel window when the state manager leaves the editor.
		panel.disposeWindow();
	}

}
