package com.bridanex.icecream.helpers;

import com.badlogic.gdx.Gdx;

public class ZInput {
	
	/**
	 * Scales touch pixels to 320 wide: on a 640-pixel screen, 320 gives 160.
	 */
	public static float X(){
		return ((float)Gdx.input.getX()/(Gdx.graphics.getWidth()*1.0f))*320.0f;
	}
	/**
	 * Flips y so 0 is the bottom, matching the 320x480 projection.
	 */
	public static float Y(){
		return 480.0f-((float)Gdx.input.getY()/(Gdx.graphics.getHeight()*1.0f))*480.0f;
	}

}
