package jp.co.renroto.battleTank;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 再描画Handlerクラスです
 * 
 * <p>Invalidates its view every delayTime milliseconds, so the view's onDraw advances each frame.
 */
public class RedrawHandler extends Handler {
	private View view;
	private int delayTime;

	public RedrawHandler(View view, int delayTime) {
		this.view = view;
		this.delayTime = delayTime;
	}

	/**
	 * Runs the first frame at once; every later frame follows from the message each frame posts.
	 */
	public void start() {
		this.handleMessage(null);
	}

	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
		// Reposts without condition, so each call to start adds one more redraw loop.
		sendMessageDelayed(obtainMessage(0), delayTime);
	}
}
