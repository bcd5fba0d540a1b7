/*
 * Holds a fade alpha for screens. fadeIn raises it by speedFade per second until it passes 1 and
 * then clamps it. fadeOut lowers it and returns true on every call after it drops below 0, for as
 * long as fadeout stays set.
 */
package com.bridanex.icecream.screens;

public class ExtendScreen {

	
	public float alpha;
	public float speedFade=3f;
	boolean button;
	public boolean fadein,fadeout;
	
	public ExtendScreen(){
		init_fade();
	}

	public void init_fade(){
		fadein=true;
		fadeout=false;
		alpha=0;
		
	}
	
	public boolean fadeIn(float delta){ 
		boolean complete=false;
		if(fadein){
			fadeout=false;
			alpha+=speedFade*delta;
			if(alpha>1){
				fadein=false;
				alpha=1;
				complete=true;
			}
		}
		
		
		return complete;
	}

	public boolean fadeOut(float delta){ 
		boolean complete=false;
		if(fadeout){
			fadein=false;
			alpha-=speedFade*delta;
			if(alpha<0) complete=true;		
		}
		return complete;
	}

	
	
	
}
