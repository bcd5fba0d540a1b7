/*
 * Maps the current touch position into a 320 by 480 space, flipping Y so the origin is bottom
 * left.
 */
package com.bridanex.icecream.helpers;

import com.badlogic.gdx.Gdx;

public class ZInput {
	
	public static float X(){
		return (Gdx.input.getX()/(float)Gdx.graphics.getWidth())*320.0f;
	}
	public static float Y(){
		return 480.0f-(Gdx.input.getY()/(float)Gdx.graphics.getHeight())*480.0f;
	}

}
