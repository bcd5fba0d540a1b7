/*
 * Reports whether a point lies strictly inside a sprite's rectangle, so a point on any edge counts
 * as outside.
 */
package com.bridanex.icecream.helpers;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Collision {
	
	public static boolean boxS(Sprite box, float x, float y){
		if(x>=box.getX()+box.getWidth()) return false;
		if(x<=box.getX()) return false;
		if(y>=box.getY()+box.getHeight()) return false;
		if(y<=box.getY()) return false;
		return true;
		
	}

}
