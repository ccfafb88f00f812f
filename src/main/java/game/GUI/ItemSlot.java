/*
 * Describes one inventory square by position, slot type and held item, and draws the matching
 * 22-pixel GUI sprite at its position plus an offset.
 */
package game.GUI;

import game.items.Item;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class ItemSlot {
	public Item item;
	public static final Sprite slotTexture=new Sprite(0,0,22,SpriteSheet.GUI);
	public static final Sprite swordSlotTexture=new Sprite(1,0,22,SpriteSheet.GUI);
	public static final Sprite roatSlotTexture=new Sprite(2,0,22,SpriteSheet.GUI);
	public static final Sprite helmetSlotTexture=new Sprite(3,0,22,SpriteSheet.GUI);
	public static final Sprite tunickSlotTexture=new Sprite(4,0,22,SpriteSheet.GUI);
	public static final Sprite trausersSlotTexture=new Sprite(5,0,22,SpriteSheet.GUI);
	
	public Vector2i position;
	/**
	 * 0 draws the plain slot and 1 to 5 draw the five typed textures in order; any other value
	 * draws nothing.
	 */
	public int type;
	public ItemSlot(Vector2i position,int type,Item item) {
		this.type=type;
		this.position=position;
		this.item=item;
	}
	/**
	 * Draws with zero offset by delegating to the two-argument render.
	 */
	public void render(Screen s) {
		render(s,new Vector2f(0,0));
	}
	/**
	 * Only type picks the sprite; item is not drawn here.
	 */
	public void render(Screen s,Vector2f addP) {
		if(type==0) {
			s.render(position.x+addP.x,position.y+addP.y,slotTexture);
		}else if(type==1) {
			s.render(position.x+addP.x,position.y+addP.y,swordSlotTexture);
		}else if(type==2) {
			s.render(position.x+addP.x,position.y+addP.y,roatSlotTexture);
		}else if(type==3) {
			s.render(position.x+addP.x,position.y+addP.y,helmetSlotTexture);
		}else if(type==4) {
			s.render(position.x+addP.x,position.y+addP.y,tunickSlotTexture);
		}else if(type==5) {
			s.render(position.x+addP.x,position.y+addP.y,trausersSlotTexture);
		}
	}
}
