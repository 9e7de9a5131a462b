/*
 * Draws one tree image at four fixed field positions, (80,80), (350,80), (350,350) and (80,350),
 * minus the view offset so the trees scroll with the field.
 */
package jp.co.renroto.battleTank.gameObj;

import android.content.res.Resources;
import android.graphics.Canvas;

import jp.co.renroto.battleTank.ImageAnimation;
import jp.co.renroto.battleTank.R;

public class HaikeiTop {
	private ImageAnimation img = new ImageAnimation();
	
	public HaikeiTop(Resources r){
		img.addImage(r, R.drawable.tree, -24, -22, 1);
	}
	
	public void draw(Canvas canvas, int viewX, int viewY){
		img.setLoc(80 - viewX, 80 - viewY);
		img.draw(canvas);
		img.setLoc(350 - viewX, 80 - viewY);
		img.draw(canvas);
		img.setLoc(350 - viewX, 350 - viewY);
		img.draw(canvas);
		img.setLoc(80 - viewX, 350 - viewY);
		img.draw(canvas);
	}
}
