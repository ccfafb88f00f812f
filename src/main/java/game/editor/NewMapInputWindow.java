/*
 * Builds a Swing form that asks for a new map's name, size, background colour and an optional fill
 * tile. On OK it parses the fields into a NewMapParameterObject, keeps it in a static slot and
 * calls Editor.setUpMap. That call, and any later caller, can read the values back through
 * getNMPO.
 */
package game.editor;

import game.Editor;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class NewMapInputWindow {
	/**
	 * The last confirmed form; null until OK is first pressed, and replaced on each later OK.
	 */
	private static NewMapParameterObject nmpo;
	
	public static NewMapParameterObject getNMPO() {
		return nmpo;
	}
	
	/**
	 * Opens a window that asks for the new map; OK makes the map in the editor.
	 */
	public static void getInfoToNewMap() {
		final JFrame frame = new JFrame("New Map");
		frame.setLayout(new GridLayout(0, 2));
		final JTextField name = new JTextField("map");
		final JTextField width = new JTextField("150");
		final JTextField height = new JTextField("60");
		final JTextField color = new JTextField("0055FF");
		final JCheckBox fill = new JCheckBox("Fill");
		final JTextField fillID = new JTextField("1");
		frame.add(new JLabel("Name"));
		frame.add(name);
		frame.add(new JLabel("Width"));
		frame.add(width);
		frame.add(new JLabel("Height"));
		frame.add(height);
		frame.add(new JLabel("BgColor"));
		frame.add(color);
		frame.add(fill);
		frame.add(fillID);
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewMapParameterObject o = new NewMapParameterObject();
				o.name = name.getText();
				// Text that is not a number throws here, before nmpo is set, so the window stays
				// open and the old parameters stay in place.
				o.width = Integer.parseInt(width.getText());
				o.height = Integer.parseInt(height.getText());
				o.toSaveColor = color.getText();
				// Parsed as a long so an eight-digit hex value above Integer.MAX_VALUE does not
				// throw; the cast keeps its low 32 bits.
				o.color = (int)Long.parseLong(o.toSaveColor, 16);
				o.fill = fill.isSelected();
				o.FillID = Integer.parseInt(fillID.getText());
				// Set before setUpMap runs, so getNMPO already returns these values during that
				// call.
				nmpo = o;
				Editor.setUpMap();
				frame.dispose();
			}
		});
		frame.add(ok);
		frame.pack();
		frame.setVisible(true);
	}
}
