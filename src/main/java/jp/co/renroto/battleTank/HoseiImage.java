/*
 * Draws an ImageAnimation at a world point shifted by a fixed offset and by the view offset
 * moveX/moveY.
 */
package jp.co.renroto.battleTank;

import android.graphics.Canvas;

/**
 *
 * 画像アニメーション補正クラス
 *
 */

public class HoseiImage {

	private ImageAnimation imageAnimation;
	private int hoseiX;
	private int hoseiY;

	public HoseiImage(ImageAnimation imageAnimation, int hoseiX, int hoseiY) {
		this.imageAnimation = imageAnimation;
		this.hoseiX = hoseiX;
		this.hoseiY = hoseiY;
	}

	public void draw(Canvas canvas, int moveX, int moveY, int x, int y) {
		//画像を描画します
		imageAnimation.setLoc(x - hoseiX - moveX, y - hoseiY - moveY);
		imageAnimation.draw(canvas);
	}

	public ImageAnimation getImageAnimation() {
		return imageAnimation;
	}
}
