/*
 * Draws one game frame per onDraw call and turns stored input into player steering. The
 * constructor reads the display size, creates the GameField, then starts a RedrawHandler built
 * with this view and 32. Tilt values arrive through setSensorX/Y and lever positions through
 * setLeverY1/Y2. Only while the activity reports the game state, onDraw steers the player by
 * levers or by tilt, calls gameField.move and gameField.draw, then overlays the touch panel and
 * lever graphics.
 */
package jp.co.renroto.battleTank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import jp.co.renroto.battleTank.gameObj.GameField;

public class GameView extends View {

	private GameActivity gameActivity;

	private int gamenSizeW = 0;
	private int gamenSizeH = 0;

	private int sensorX = 0;
	private int sensorY = 0;

	private int leverY1 = 0;
	private int leverY2 = 0;

	// ゲームフィールド
	private GameField gameField;

	// 再描画Handler
	private RedrawHandler _handler;

	public GameView(Context context) {
		super(context);
		gameActivity = (GameActivity) context;
		// setGameSize runs before start here, so gameField is still null and the size is not
		// passed on; only later calls forward it to the field.
		setGameSize(context);
		start(context);

		// 再描画Handlerインスタンスの生成
		_handler = new RedrawHandler(this, 32);
		// 再描画スタート
		_handler.start();

	}

	/**
	 * 画面サイズをセットします。
	 *
	 */
	public void setGameSize(Context context) {
		Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		gamenSizeW = disp.getWidth();
		gamenSizeH = disp.getHeight();
		if (gameField != null) {
			gameField.setGamenWH(gamenSizeW, gamenSizeH);
		}
	}

	/**
	 * ゲームスタートします。
	 */
	public void start(Context context) {

		gameField = new GameField(context);
	}

	public void setSensorX(int x) {
		sensorX = x;
	}

	public void setSensorY(int y) {
		sensorY = y;
	}

	public void setLeverY1(int y1) {
		leverY1 = y1;
	}

	public void setLeverY2(int y2) {
		leverY2 = y2;
	}

	/**
	 * [メソッド名]タッチイベント
	 *
	 * [機能] タッチイベントが発生した際に呼び出されるリスナーです。
	 *
	 * [引数] @param event モーションイベント詳細情報クラス (MotionEvent)
	 */
	public boolean onTouchEvent(MotionEvent event) {

		return false;

	}

	public void setTouch(MotionEvent event) {
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (gameActivity.isStateGame()) {

			int canvasW = canvas.getWidth();
			int canvasH = canvas.getHeight();

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTextSize(12);
			paint.setColor(Color.WHITE);
			int kakudo = 0;

			// レバー操作
			if (gameActivity.isLeverAction()) {
				// Speed follows the sum of both levers, so 25 and 25 give 1.0; turn speed follows
				// their difference, so 25 and 10 give 0.375.
				int y = leverY1 + leverY2;
				double s = y / 50.0;
				gameField.getPlayer().setMoveSpeedCount(s);

				y = leverY1 - leverY2;
				double k = Math.abs(y) / 40.0;
				gameField.getPlayer().setTurnSpeedCount(k);

				double pcKakudo = gameField.getPlayer().getKakudo();

				// A difference of up to 2 counts as even and keeps the heading; otherwise the
				// heading moves 10 degrees and wraps, so 5 minus 10 becomes 355.
				if (leverY1 + 2 < leverY2) {
					// 左回転
					pcKakudo -= 10;
					if (pcKakudo < 0) {
						pcKakudo += 360;
					}
				} else if (leverY1 > leverY2 + 2) {
					// 右回転
					pcKakudo += 10;
					if (pcKakudo > 360) {
						pcKakudo -= 360;
					}
				}
				gameField.getPlayer().setKakudoMk((int) pcKakudo);

			} else {

				boolean stopF = true;
				// Tilt inside -5..5 on both axes counts as level: the player slows and keeps its
				// heading, while any larger tilt speeds it up and turns it.
				if (sensorX < -5 || sensorX > 5 || sensorY < -5 || sensorY > 5) {
					stopF = false;
				}

				if (stopF) {
					gameField.getPlayer().moveSpeedDown();
				} else {
					gameField.getPlayer().moveSpeedUp();
				}

				// atan2 gives -180..180 degrees, so adding 180 yields 0..360. The axes swap with
				// screen orientation; for example, landscape with sensorX 0 and sensorY 10 gives
				// 180.
				if (canvasW > canvasH) {
					// 横向き
					kakudo = (int) Kakudo.radToKakudo(Math.atan2(sensorX, sensorY)) + 180;
				} else {
					// 縦向き
					kakudo = (int) Kakudo.radToKakudo(Math.atan2(sensorY, -sensorX)) + 180;
				}

				if (!stopF) {
					gameField.getPlayer().setKakudoMk(kakudo);
				}
			}

			// 移動します
			gameField.move();

			// 描画します
			gameField.draw(canvas);

			// タッチエリアを設置します
			if (gameActivity.getCtrlType() == GameActivity.CTRL_TOUCH_S || gameActivity.getCtrlType() == GameActivity.CTRL_TOUCH_M
					|| gameActivity.getCtrlType() == GameActivity.CTRL_TOUCH_L) {

				BitmapDrawable touch = ImageManager.touchPanel;

				// The M and L touch panels are scaled by 1.25 and 1.5.
				float r = 1;
				if (gameActivity.getCtrlType() == GameActivity.CTRL_TOUCH_M) {
					r = 1.25f;
				}
				if (gameActivity.getCtrlType() == GameActivity.CTRL_TOUCH_L) {
					r = 1.5f;
				}

				// whSize2 is the side of the square panel, placed 10 px from the left and bottom
				// edges; for L it is 163 px.
				int whSize = (int) (100f * r);
				int whSize2 = (int) (109f * r);

				touch.setBounds(10, gamenSizeH - whSize2 - 10, whSize2 + 10, gamenSizeH - 10);
				touch.draw(canvas);

				paint.setColor(0x30ff2020);
				float pcKakudo = (float) gameField.getPlayer().getKakudo();
				if (pcKakudo > 360) {
					pcKakudo -= 360;
				}

				// For L the wedge box shrinks to 146 px with a 6 px inset. The 80 degree
				// translucent wedge starts 50 degrees past the heading, so it is centred 90
				// degrees past it.
				whSize -= (int) (3f * r);

				int y = (int) (4f * r);
				canvas.drawArc(new RectF(y + 10, gamenSizeH - whSize - 10, whSize + 10, gamenSizeH - 10 - y), pcKakudo + 140 - 90, 80, true, paint);

			}

			// レバーを設置します
			if (gameActivity.isLeverAction()) {

				BitmapDrawable touch = ImageManager.touchLeverBase;
				BitmapDrawable lever = ImageManager.touchLever;

				// The 8 by 55 px bars sit 70 px in from each side. Each 19 by 10 px knob rises by
				// its lever value and has its top 78 px above the bottom at 0.
				touch.setBounds(70, gamenSizeH - 100, 78, gamenSizeH - 100 + 55);
				touch.draw(canvas);
				touch.setBounds(gamenSizeW - 70 - 8, gamenSizeH - 100, gamenSizeW - 70, gamenSizeH - 100 + 55);
				touch.draw(canvas);

				lever.setBounds(65, gamenSizeH - 78 - leverY1, 84, gamenSizeH - 78 + 10 - leverY1);
				lever.draw(canvas);

				lever.setBounds(gamenSizeW - 65 - 19, gamenSizeH - 78 - leverY2, gamenSizeW - 65, gamenSizeH - 78 + 10 - leverY2);
				lever.draw(canvas);

			}

		}

	}

	//////////////////
	// Getter/Setter
	//////////////////

	public GameField getGameField() {
		return gameField;
	}

}
