package game.editor;

/**
 * What the new-map window hands to Editor.setUpMap.
 */
public class NewMapParameterObject {
	public String name;
	public int width;
	public int height;
	public int color;
	public String toSaveColor;
	public boolean fill;
	public int FillID;
}
