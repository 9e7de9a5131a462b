package jp.co.renroto.battleTank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/**
 * Stands for the phone's screen in the tests: frames, touches, and views looked up by their text.
 */
public class Screen {

	/** One frame: the main looper runs 32 ms (RedrawHandler's period), then the window is drawn. */
	public static Canvas frame(Activity activity) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32));
		Canvas canvas = new Canvas();
		activity.getWindow().getDecorView().draw(canvas);
		return canvas;
	}

	public static Canvas frames(Activity activity, int count) {
		Canvas canvas = null;
		for (int i = 0; i < count; i++) {
			canvas = frame(activity);
		}
		return canvas;
	}

	/** Every text and image the frame drew, in order. */
	public static String drawn(Canvas canvas) {
		StringBuilder drawn = new StringBuilder(shadowOf(canvas).getDescription());
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			drawn.append('\n').append(shadowOf(canvas).getDrawnTextEvent(i).text);
		}
		return drawn.toString();
	}

	public static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger put down and lifted on the middle of the view. */
	public static void tap(Activity activity, View view) {
		int[] loc = new int[2];
		view.getLocationInWindow(loc);
		float x = loc[0] + view.getWidth() / 2f;
		float y = loc[1] + view.getHeight() / 2f;
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** The first TextView under root whose text is the given one, or null. */
	public static TextView find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
