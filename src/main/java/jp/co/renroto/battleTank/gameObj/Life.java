/*
 * Draws a health gauge on an Android Canvas. The bar is 60 pixels wide and 5 tall, centred on x
 * and 45 to 50 pixels above y. It has three nested grey frames, a dark red track, and a bright red
 * fill sized by life over maxlife.
 */
package jp.co.renroto.battleTank.gameObj;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * ライフゲージを描画するクラス
 */
public class Life {

	public static void drawLife(Canvas c, int life, int maxlife, int x, int y) {
		// 体力を表すゲージの、四角形の頂点座標
		final int x1 = x - 30;
		final int x2 = x + 30;
		final int y1 = y - 50;
		final int y2 = y - 45;

		// 塗りつぶす四角形の大きさを、HPの割合に従って調整する
		final double nokori = (double) life / maxlife;		// 残り体力の割合
		final int nokori_width = (int) (nokori * (x2 - x1));// 四角形の幅

		// 絵を描く準備
		Paint p = new Paint();

		//  外側の灰色背景を四角形で表す
		p.setColor(0xff808080);		// 灰色
		// Each later rectangle is smaller and paints over the last, so this order leaves one-pixel
		// rings of grey, light grey and grey around the bar.
		c.drawRect(x1 - 3, y1 - 3, x2 + 3, y2 + 3, p);		// 灰色の四角形を描く

		// 枠の明るい部分
		p.setColor(0xffc0c0c0);		// 明るい灰色
		c.drawRect(x1 - 2, y1 - 2, x2 + 2, y2 + 2, p);		// 四角形を描く

		p.setColor(0xff808080);		// 灰色
		c.drawRect(x1 - 1, y1 - 1, x2 + 1, y2 + 1, p);		// 灰色の四角形を描く


		p.setColor(0xff802020);		// 暗い赤
		c.drawRect(x1, y1, x2, y2, p);		// 四角形を描く

		p.setColor(0xfff03050);		// 明るい赤
		c.drawRect(x1, y1, x1 + nokori_width, y2, p);		// 四角形を描く
	}



}
