/*
 * Plays a sequence of bitmaps as frames, one frame per draw call. addImage decodes a resource,
 * stores its drawable and its own offset, and appends that image's index pause times to the frame
 * list. draw shows the frame at the counter, placed at the location plus that offset. It then
 * advances the counter, wrapping when looping or holding on the last frame.
 */
package jp.co.renroto.battleTank;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

/**
 *
 * 画像アニメーションクラス
 *
 */

public class ImageAnimation {

	private int DEFAULT_ANIMATION_PAUSE = 3;

	private boolean _loopFlg = true;

	private Loc _loc = new Loc(0, 0);

	private ArrayList<BitmapDrawable> _imgList = new ArrayList<BitmapDrawable>();
	private ArrayList<Loc> _hoseiList = new ArrayList<Loc>();
	/**
	 * Each entry is an image index; the list must be non-empty and hold valid indexes before draw
	 * is called.
	 */
	private ArrayList<Integer> _animationList = new ArrayList<Integer>();
	private int _animationCount = 0;

	public void setLoc(int x, int y) {
		_loc.x = x;
		_loc.y = y;
	}

	public Loc getLoc() {
		return _loc;
	}

	public void setAnimationList(ArrayList<Integer> animationList) {
		_animationList = animationList;
	}

	public void setAnimationCount(int count) {
		_animationCount = count;
	}

	public int getAnimationCount() {
		return _animationCount;
	}

	public void resetAnimationCount() {
		_animationCount = 0;
	}

	public void loopOn() {
		_loopFlg = true;
	}

	public void loopOff() {
		_loopFlg = false;
	}

	public void addImage(Resources r, int imageNum) {
		addImage(r, imageNum, 0, 0, DEFAULT_ANIMATION_PAUSE);
	}

	public void addImage(Resources r, int imageNum, int hoseiX, int hoseiY, int pause) {
		Bitmap bmp = BitmapFactory.decodeResource(r, imageNum);
		BitmapDrawable bd = new BitmapDrawable(r, bmp);
		bd.setAntiAlias(true);
		_imgList.add(bd);
		_hoseiList.add(new Loc(hoseiX, hoseiY));
		// For example, pause 3 for the second image appends 1, 1, 1, so it shows for three draws.
		for (int i = 0; i < pause; i++) {
			_animationList.add(_imgList.size() - 1);
		}
	}

	public void draw(Canvas canvas) {

		int imgNum = _animationList.get(_animationCount);
		Loc hoseiLoc = _hoseiList.get(imgNum);
		BitmapDrawable bd = _imgList.get(imgNum);

		int xx = _loc.x + hoseiLoc.x;
		int yy = _loc.y + hoseiLoc.y;
		bd.setBounds(xx, yy, xx + bd.getBitmap().getWidth(), yy + bd.getBitmap().getHeight());
		bd.draw(canvas);

		_animationCount++;
		if (_animationCount >= _animationList.size()) {
			if (_loopFlg) {
				_animationCount = 0;
			} else {
				// Stepping back keeps the counter on the last entry, so a non-looping animation
				// repeats its final frame.
				_animationCount--;
			}
		}

	}

}
