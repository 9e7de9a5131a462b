/*
 * Draws an ImageAnimation rotated by kakudo degrees about its shifted draw point, which serves as
 * the pivot rather than the image centre.
 */
package jp.co.renroto.battleTank;

import android.graphics.Canvas;

public class RotateImage {

	private ImageAnimation imageAnimation;
	private int hoseiX;
	private int hoseiY;

	public RotateImage(ImageAnimation imageAnimation, int hoseiX, int hoseiY) {
		this.imageAnimation = imageAnimation;
		this.hoseiX = hoseiX;
		this.hoseiY = hoseiY;
	}

	public void draw(Canvas canvas, int moveX, int moveY, int x, int y, int kakudo) {
		canvas.rotate(kakudo, x - hoseiX - moveX, y - hoseiY - moveY);
		imageAnimation.setLoc(x - hoseiX - moveX, y - hoseiY - moveY);
		imageAnimation.draw(canvas);
		// Rotating back restores the canvas, so drawing that follows is not rotated.
		canvas.rotate( -kakudo, x - hoseiX - moveX, y - hoseiY - moveY);
	}

	public ImageAnimation getImageAnimation() {
		return imageAnimation;
	}
}
