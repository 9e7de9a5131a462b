/*
 * Animates two rows of single characters that fly in from off-screen to centred lines. Each draw
 * paints every character with a grey shadow 2 px down and to the right and white on top, then
 * steps it toward its target and counts the call. reset puts every character back at its start and
 * clears the count and the flag, which is read only through isStart.
 */
package jp.co.renroto.battleTank;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public class MoveString {

	private boolean isStart = false;
	private int count = 0;
	private ArrayList<MoveSt> stList = new ArrayList<MoveSt>();

	public MoveString(int gamenW,int gamenH,String moji1,String moji2){

		int moveX = gamenW / 2;
		int moveY = gamenH / 2;

		// 上段の文字
		for (int i = 0; i < moji1.length(); i++) {
			// Targets sit 22 px apart, centred on the screen; 4 characters on a 480 px wide screen
			// get x values of 194, 216, 238 and 260. Each top-row start is 100 px higher than the
			// last.
			MoveSt st = new MoveSt(moji1.substring(i, i + 1), gamenW - i * 80, i * -100 - 100,(int)(moveX - 22.0 * (moji1.length() / 2.0 - i) - 2),moveY - 16);
			stList.add(st);
		}

		// 下段の文字
		for (int i = 0; i < moji2.length(); i++) {
			MoveSt st = new MoveSt(moji2.substring(i, i + 1), gamenW + (moji2.length() - i) * 100, (moji2.length() - i) * 100 + gamenH + 100,(int)(moveX - 22.0 * (moji2.length() / 2.0 - i) - 2),moveY + 16);
			stList.add(st);
		}

	}

	public void reset(){
		for (int i = 0; i < stList.size(); i++) {
			MoveSt st = stList.get(i);
			st.reset();
		}
		isStart = false;
		count = 0;
	}

	public boolean isStart() {
		return isStart;
	}

	public void start() {
		isStart = true;
	}

	public void stop(){
		isStart = false;
	}

	public int getCount() {
		return count;
	}

	public void draw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(24);

		for (int i = 0; i < stList.size(); i++) {
			MoveSt st = stList.get(i);
			int add = 0;
			// The narrow letters i, p and l move right by 4 or 3 px.
			if ("i".equals(st._st)) {
				add = 4;
			}
			if ("p".equals(st._st)) {
				add = 3;
			}
			if ("l".equals(st._st)) {
				add = 3;
			}
			paint.setColor(0xff808080);
			canvas.drawText(st._st, (int) st._x + 2+add, (int) st._y + 2, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(st._st, (int) st._x+ add, (int) st._y, paint);
			st.move();
		}
		count++;
	}

	class MoveSt {

		String _st;

		double _motoX;
		double _motoY;

		double _x;
		double _y;

		int _moveX;
		int _moveY;

		public MoveSt(String st, int x, int y, int moveX, int moveY) {
			_st = st;
			_motoX = x;
			_motoY = y;
			_x = x;
			_y = y;
			_moveX = moveX;
			_moveY = moveY;
		}

		public void reset() {
			_x = _motoX;
			_y = _motoY;
		}

		public void move() {
			// Each step covers a quarter of the remaining distance, so 0 moving toward 100 goes
			// 25, 43.75, 57.8. Within 1 px the character snaps onto its target.
			_x = (_x * 3 + _moveX) / 4;
			_y = (_y * 3 + _moveY) / 4;

			double saX = _x - _moveX;
			double saY = _y - _moveY;
			if (saX < 1 && saX > -1) {
				_x = _moveX;
			}
			if (saY < 1 && saY > -1) {
				_y = _moveY;
			}

		}

	}

}
