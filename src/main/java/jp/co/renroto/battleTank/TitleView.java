/*
 * Draws the title screen as a View redrawn by a RedrawHandler started in the constructor. Sprite
 * positions come from the display size read once at construction. Each onDraw first advances the
 * two buttons' bounces, so bounce timing follows the redraw rate. setTouch passes a touch to both
 * buttons. When a bounce ends, nextMove maps that button to gameStart or more on the TitleActivity
 * this view was built with.
 */
package jp.co.renroto.battleTank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class TitleView extends View {
	private RedrawHandler handler;
	private int gamenSizeW = 0;
	private int gamenSizeH = 0;


	private TitleObj title;
	private TitleObj tank1;
	private TitleObj startBtn;
	private TitleObj moreBtn;

	private String versionName;


	private TitleActivity titleActivity;

	public TitleView(Context context) {
		super(context);
		// The cast means this view can only be created by a TitleActivity.
		this.titleActivity = (TitleActivity)context;
		Display disp = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		this.gamenSizeW = disp.getWidth();
		this.gamenSizeH = disp.getHeight();

		title(context);

		handler = new RedrawHandler(this, 32);
		handler.start();
	}

	private void title(Context context){
		// Title images must be created before the TitleObj constructors run, because those read
		// the static images from ImageTitleManager.
		ImageTitleManager.createData(context.getResources());
		title = new TitleObj(TitleObj.TITLE_TXT, new Loc(gamenSizeW - 70, 40));
		tank1 = new TitleObj(TitleObj.TITLE_TANK1, new Loc(gamenSizeW/2, gamenSizeH/2));
		// On a 480 by 800 display, start sits at (190, 740) and more at (290, 740). Their 60-wide
		// boxes span x 160 to 220 and 260 to 320, so they do not overlap.
		startBtn = new TitleObj(TitleObj.TITLE_START_BTN, new Loc(gamenSizeW/2 - 50, gamenSizeH - 60));
		moreBtn = new TitleObj(TitleObj.TITLE_MORE_BTN, new Loc(gamenSizeW/2 + 50, gamenSizeH - 60));
	}

	public void setVerName(String verName){
		versionName = verName;
	}

	public void setTouch(MotionEvent e){
		// Both buttons test the same point, and their hit results are ignored here; each button
		// acts only through its own bounce.
		startBtn.touch(new Loc((int)e.getX(), (int)e.getY()));
		moreBtn.touch(new Loc((int)e.getX(), (int)e.getY()));


	}

	private void move(){
		startBtn.move(this);
		moreBtn.move(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Advancing before drawing makes this frame show the updated shift and lets a finished
		// bounce fire its action.
		move();
		Paint paint = new Paint();
		paint.setColor(0xff666070);
		canvas.drawRect(0, 0, gamenSizeW, gamenSizeH, paint);

		paint.setColor(Color.BLACK);
		paint.setTextSize(14);
		canvas.drawText("ver " + versionName, gamenSizeW- 80, 70, paint);

		title.draw(canvas);
		tank1.draw(canvas);




		startBtn.draw(canvas);
		moreBtn.draw(canvas);
	}

	/**
	 * Compares by reference, so only the two button objects this view created lead to an action.
	 */
	public void nextMove(TitleObj btn){
		// Called after a button's bounce ends, with the button that bounced.
		if(btn == startBtn)titleActivity.gameStart();
		if(btn == moreBtn)titleActivity.more();
	}


}
