/*
 * Angle from a point to the camera-adjusted mouse, and a square-window proximity test.
 */
package math;

import game.world.Level;

import input.Mouse;

public class GameMath {
	public static double getTanDirToMouse(Vector2f position, Level l){
		return Math.atan2(position.x - (Mouse.X - l.camPos.x), position.y - (Mouse.Y - l.camPos.y));
	}
	
	public static boolean see(Vector2f p1, Vector2f p2, float distance){
		// Comparisons are strict, so an offset of exactly distance on either axis fails.
		if((p1.x > p2.x-distance && p1.x < p2.x+distance) && (p1.y > p2.y-distance && p1.y < p2.y+distance)){
			return true;
		}
		return false;
		
	}
}
