/*
 * Opens a fixed-size Swing window whose buttons set the public layer and editorState fields. The
 * three layer buttons choose layer 0, 1 or -1 and reset editorState to 0, while Mob sets
 * editorState to 1 and keeps the current layer.
 */
package game.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class AssetPanel {
	public int layer=0;
	public int editorState=0;
	public JCheckBox wyruznione;
	private JFrame frame=new JFrame("Asset Panel");
	public AssetPanel() {
		frame.setAlwaysOnTop(false);
		// Closing the window does nothing; disposeWindow removes it.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setResizable(false);
		// With a null layout, every component needs explicit setBounds to appear.
		frame.setLayout(null);
		JButton collision=new JButton("Collision Layer");
		collision.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
				layer=0;
				editorState=0;
			}
		});
		collision.setBounds(20, 20, 190, 30);
		frame.add(collision);
		JButton front=new JButton("Front Layer");
		front.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
				layer=1;
				editorState=0;
			}
		});
		front.setBounds(20, 50, 190, 30);
		frame.add(front);
		JButton back=new JButton("Back Layer");
		back.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
				layer=-1;
				editorState=0;
			}
		});
		back.setBounds(20, 80, 190, 30);
		frame.add(back);
		
	
		// Public checkbox with no listener; its state is left for callers to read.
		wyruznione=new JCheckBox();
		wyruznione.setBounds(220, 50, 30, 30);
		frame.add(wyruznione);
		
		JButton mob=new JButton("Mob");
		mob.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
				editorState=1;
			}
		});
		mob.setBounds(20, 110, 190, 30);
		frame.add(mob);
		frame.pack();
		// Overrides the size that pack() computed.
		frame.setSize(300, 550);
		frame.setVisible(true);
	}
	public void disposeWindow() {
		frame.dispose();
	}
}
