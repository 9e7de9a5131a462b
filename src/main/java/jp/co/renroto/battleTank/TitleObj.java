/*
 * Represents one title-screen sprite: the constructor picks an image and hit size from the
 * constant passed in. touch() tests a hit box and, if touch movement is on, starts a bounce: the
 * image shifts down 4 and a frame count begins. move() advances that count once per frame, clears
 * the shift after resetMoveCount frames, and then calls view.nextMove after maxMoveCount frames.
 * draw paints the image at loc plus the current shift.
 */
package jp.co.renroto.battleTank;

import android.graphics.Canvas;

public class TitleObj {
	public static final int TITLE_TXT = 1000;
	public static final int TITLE_TANK1 = 1001;
	public static final int TITLE_START_BTN = 1010;
	public static final int TITLE_MORE_BTN = 1015;

	private int width;
	private int height;

	/**
	 * moveCount counts frames since the last touch. maxMoveCount is 0 while idle and is set from
	 * setMoveCount by a touch. resetMoveCount is the frame after which the shift ends.
	 */
	private int imgCount = 0;
	private int moveCount = 0;
	private int maxMoveCount = 0;
	private int setMoveCount = 0;
	private int resetMoveCount = 0;
	private boolean isTouchMove = true;

	private HoseiImage img;
	private int moveY;
	private Loc loc;

	/**
	 * An imageNum that matches none of the four constants leaves img null, and draw then throws
	 * NullPointerException.
	 */
	public TitleObj(int imageNum , Loc loc){
		if(imageNum == TITLE_TXT)setTitleTxt();
		if(imageNum == TITLE_TANK1)setTitleTank1();
		if(imageNum == TITLE_START_BTN)setTitleStartBtn();
		if(imageNum == TITLE_MORE_BTN)setTitleMoreBtn();

		this.loc = loc;
		moveY = 0;
	}

	private void setTitleTxt(){
		img = ImageTitleManager.title_txt;
		// The text and tank sprites get a 1 by 1 box and no move counts, so they never bounce.
		width = 1;
		height = 1;
	}
	private void setTitleTank1(){
		img = ImageTitleManager.tank1;
		width = 1;
		height = 1;
	}
	private void setTitleStartBtn(){
		img = ImageTitleManager.start_txt;
		width = 60;
		height = 28;
		// With 5 and 3: a touch sets moveY 4. The image stays down through move frames 1 to 3,
		// returns on frame 4, and nextMove fires on frame 6.
		setMoveCount = 5;
		resetMoveCount = 3;
	}
	private void setTitleMoreBtn(){
		img = ImageTitleManager.more_txt;
		width = 60;
		height = 28;
		setMoveCount = 5;
		resetMoveCount = 3;
	}


	public void touchMoveOn(){isTouchMove = true;}
	public void touchMoveOff(){isTouchMove = false;}



	public Loc getLoc(){
		return loc;
	}


	public boolean touch(Loc touchLoc){
		boolean isTouch = isTouch(touchLoc);
		// With touch movement off, a hit is reported but no bounce starts. A hit during a bounce
		// restarts the count from 0.
		if(isTouchMove){
			if(isTouch){
				moveY = 4;
				moveCount = 0;
				maxMoveCount = setMoveCount;
				return true;
			}
		}
		return isTouch;
	}

	public void move(TitleView view){
		// A maxMoveCount of 0 marks the sprite as idle, so nothing is counted.
		if(maxMoveCount == 0)return;
		moveCount++;
		if(moveCount > resetMoveCount)moveY = 0;

		// The frame after the count passes maxMoveCount, the view runs this button's action once.
		if(moveCount > maxMoveCount){
			moveCount = 0;
			maxMoveCount = 0;
			view.nextMove(this);
		}
	}
	public void draw(Canvas canvas){
		int x = loc.x;
		int y = loc.y + moveY;
		img.draw(canvas, 0, 0, x, y);
	}

	private boolean isTouch(Loc touchLoc){
		// The box spans half the width on each side of loc.x, and from half the height above loc.y
		// to the full height below it. For loc (100, 200) and 60 by 28, that is x 70 to 130 and y
		// 186 to 228.
		if(loc.x - width/2 <= touchLoc.x && loc.x + width /2 >= touchLoc.x){
			if(loc.y - height/2 <= touchLoc.y && loc.y + height >= touchLoc.y){
				return true;
			}
		}
		return false;
	}
}
