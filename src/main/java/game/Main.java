/*
 * Opens the window, then runs a fixed-step loop on its own thread. Elapsed time is counted in
 * 1/60-second steps, each whole step runs one update, and a frame is drawn on every pass. Drawing
 * goes into a low-resolution image whose pixel array Screen writes directly, followed by a
 * Graphics overlay on the same image, and the image is then scaled to the frame. A console thread
 * starts alongside the game thread.
 */
package game;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Random;

import javax.swing.JFrame;

public class Main extends Canvas implements Runnable{
	
	public static final String version="Version: Alpha 1.0.2";
	public static final int WIDTH_WONDOW=768;
	public static final int HEIGHT_WINDOW=448;
	/**
	 * The drawing buffer is 384 by 192 and is stretched to the frame size when shown.
	 */
	public static final int WIDTH=WIDTH_WONDOW/2;
	public static final int HEIGHT=192;
	
	private boolean RUNNING =false;
	
	private BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
	/**
	 * pixels is the live backing array of image. Screen writes into it directly.
	 */
	private int [] pixels =((DataBufferInt)image.getRaster().getDataBuffer()).getData();
	
	private static JFrame frame;
	private static Screen screen;
	
	/**
	 * Odpala stan gry
	 */
	private static GameStateManager gsm;
	private static Console console;
	
	private static Input input = new Input();
	private static Mouse mouse = new Mouse();

	Graphics ig;

	public Main() {
		Dimension size =new Dimension(WIDTH_WONDOW, HEIGHT_WINDOW);
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
		frame= new JFrame("Adventures of Jan Ko");
		frame.add(this,BorderLayout.CENTER);
		frame.pack();
		this.addKeyListener(input);
		this.addMouseListener(mouse);
		this.addMouseMotionListener(mouse);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		
		// Fills the buffer with random noise, which stays visible until the first frame overwrites
		// it.
		Random r = new Random();
		for (int i = 0; i < pixels.length; i++) {
			pixels[i]=r.nextInt(0xFFFFFF);
		}
		gsm = new GameStateManager();
		console = new Console(this,gsm);
		screen = new Screen(WIDTH,HEIGHT);
		// Shares the image's array with Screen, so every Screen write lands in the image without
		// copying.
		screen.pixels=pixels;
	}

	public boolean isRUNNING() {
		return RUNNING;
	}
	
	public void start(){
		// Guards against starting the threads twice.
		if(RUNNING)return;
		RUNNING=true;
		new Thread(this,"Game").start();
		new Thread(console,"Game Console").start();
	}
	
	public void stop(){
		if(!RUNNING)return;
		RUNNING=false;
		System.exit(0);
	}

	/**
	 * Nanoseconds per update at 60 updates per second, about 16.67 million.
	 */
	double frameTime = 1/60.0 *1E9 ;
	long now = System.nanoTime();
	long last=System.nanoTime();
	double lastTime=System.currentTimeMillis();
	
	int ups=0;
	int fps=0;

	/**
	 * Updates owed, counted in steps; it is static so resetDelta can set it from game states.
	 */
	static double delta = 0;
	
	public void run() {
		int tick=0;
		
		while(RUNNING){
			now=System.nanoTime();
			// After a 50 ms pass, delta grows by 3, so three updates run before the next frame.
			delta+=(now-last)/frameTime;
			last=System.nanoTime();
			while (delta>=1){
				update();
				ups++;
				delta--;
			}
			
			render();
			fps++;
			
			// The counters reset every second but are printed every second time, so each printout
			// shows one second's counts.
			if(System.currentTimeMillis()-lastTime>=1000){
				lastTime=System.currentTimeMillis();
				tick++;
				if(tick >=2){
					System.out.println("UPS :"+ups+" || FPS:"+fps);
					tick=0;
				}
				ups=0;
				fps=0;
			}
		}
	}
	
	
	private void update(){
		gsm.update();
	}

	private void render(){
		BufferStrategy bs = getBufferStrategy(); //bankBufro służący do wizualizacji
		// The first call only creates the triple buffer and skips the frame; later calls draw.
		if (bs== null) {
			createBufferStrategy(3);
			return;
		}
		Graphics g =bs.getDrawGraphics();
		
		ig = image.getGraphics();
		
		Screen.g=ig;
		
		//wyzeruj ekran
		g.setColor(new Color(0));
		g.fillRect(0, 0, frame.getWidth(), frame.getWidth()+6);
		
		// The pixel pass and then the text pass both draw into image before it is scaled onto the
		// canvas.
		gsm.render(screen,ig);

		gsm.render(ig);
		
		g.drawImage(image, 0, 0, frame.getWidth(), frame.getHeight() , null);
		//zamknij używaną grafikę
		ig.dispose();
		g.dispose();
		bs.show();
	}

	public static void main(String [] args){
		new Main().start();
	}
	
	/**
	 * skalar do przeliczenia z wartości rzeczywistych okna na piksele w screenie
	 */
	public static float getWindowWidthScalar(){
		// With the frame 768 pixels wide this gives 384 / 768 = 0.5.
		float W=WIDTH;
		float Real_W = frame.getWidth();
		float outScalarWidth = W/Real_W;
		return outScalarWidth;
	}
	
	public static float getWindowsHeightScalar(){
		float H=HEIGHT;
		float Real_H = frame.getHeight();
		float outScalarHeight = H/Real_H;
		return outScalarHeight;
	}
	
	
	public static void resetDelta(){
		// Setting delta to -1 discards any time owed and makes the loop wait one full step longer
		// before the next update, for example after a blocking dialog.
		delta=-1;
	}
}
