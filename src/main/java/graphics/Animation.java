/*
 * Keeps an ordered list of sprites and a current frame index, which nextFrame wraps back to zero
 * after the last sprite. The current sprite is drawn through Screen.renderFlip.
 */
package graphics;

import java.util.ArrayList;

public class Animation
{
	private final ArrayList<Sprite> spriteList;
	public int frame = 0;
	public int endFrame;
	
	public Animation(ArrayList<Sprite> spriteList)
	{
		this.spriteList = spriteList;
		// The frame count is fixed here, so sprites added to the list later are skipped by
		// nextFrame's wrap.
		endFrame = spriteList.size();
		frame = 0;
	}
	
	public void nextFrame()
	{
		frame++;
		if(frame >= endFrame)
		{
			frame = 0;
		}
	}
	
	/**
	 * No range check: a value outside 0 to endFrame-1 makes render's list lookup throw.
	 */
	public void setFrame(int i)
	{
		frame = i;
	}
	
	public int getFrame()
	{
		return frame;
	}
	
	public void render(Screen s, float x, float y, boolean flip)
	{
		s.renderFlip((int)x, (int)y, spriteList.get(frame), flip, false);
	}
}
