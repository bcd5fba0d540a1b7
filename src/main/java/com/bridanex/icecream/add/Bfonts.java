/*
 * Draws text with one shared font and remembers where the last text went, so callers can hit-test
 * it right after drawing. Every render overwrites the stored bounds.
 */
package com.bridanex.icecream.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Bfonts {


	public static BitmapFont font;
	private static float x0, y0, w, h;
	static GlyphLayout layout= new GlyphLayout();

	public static void load(){
	}

	/**
	 * Any alignment other than CENTER or RIGHT draws left. The bounds run from y down to y minus
	 * the text height. For CENTER with x 100, width 200 and text width 50, x0 is 175 and the box
	 * covers 175 to 225.
	 */
	public static void render(SpriteBatch spriteBatch, CharSequence text, float x, float y, float width, String alignment){
		layout.setText(font, text);
		w=layout.width;
		h=layout.height;
		
		if (alignment=="CENTER") {
			font.draw(spriteBatch, text, x, y, width, Align.center, false);
			x0= x+width/2-w/2;
			y0= y;
		}	
		else if (alignment=="RIGHT"){
			font.draw(spriteBatch, text, x, y, width, Align.right, false);
			x0= x+width-w;
			y0= y;
		}
		else{
			font.draw(spriteBatch, text, x, y, width, Align.left, false);
			x0= x;
			y0= y;
		}
	}
	
	/**
	 * Edges count as inside, and only the most recently rendered text is checked.
	 */
	public static boolean overRect(float point_x, float point_y){
		return (point_x>=x0 && point_x<=x0+w && point_y<=y0 && point_y>=y0-h);
	}

	public static void setScale(float s){
		font.getData().setScale(s);
	}

    public static void setColor(float r, float g, float b, float a) { font.setColor(r, g, b, a);
    }

	/**
	 * True when the rectangle overlaps [x0, x0+w] by [y0-h, y0]. Touching edges do not count.
	 */
	public static boolean overRect2Rect(float point_x_min, float point_y_min, float point_x_max, float point_y_max){
		return !(point_x_min>=x0+w||point_x_max<=x0||point_y_min>=y0||point_y_max<=y0-h);
	}

}
