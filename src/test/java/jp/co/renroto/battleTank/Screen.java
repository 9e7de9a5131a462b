package jp.co.renroto.battleTank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import jp.co.renroto.battleTank.gameObj.GameField;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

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
		// The description lists the drawn images, such as "drawable/shot".
		StringBuilder drawn = new StringBuilder(shadowOf(canvas).getDescription());
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			drawn.append('\n').append(shadowOf(canvas).getDrawnTextEvent(i).text);
		}
		return drawn.toString();
	}

	public static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		// Runs what the touch posted before the caller checks state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger put down and lifted on the middle of the view. */
	public static void tap(Activity activity, View view) {
		int[] loc = new int[2];
		// Window coordinates, since the event goes to the activity's window.
		view.getLocationInWindow(loc);
		float x = loc[0] + view.getWidth() / 2f;
		float y = loc[1] + view.getHeight() / 2f;
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** The first TextView under root whose text is the given one, or null. */
	public static TextView find(View root, String text) {
		// Exact match: labels keep their leading space, as in " OK".
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			// Depth first, children in order. The first hit wins.
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** GameActivity as the Start button opens it: on the control select. */
	public static ActivityController<GameActivity> game() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		// Without this extra, GameActivity goes back to the title.
		intent.putExtra("GameStartData", new GameStartData());
		return Robolectric.buildActivity(GameActivity.class, intent).setup();
	}

	/** OK on the control select, then the stage's row on the stage select. */
	public static GameField play(GameActivity activity, int stage) {
		View content = activity.findViewById(android.R.id.content);
		find(content, " OK").performClick();
		find(content, " Stage " + stage).performClick();
		return field(activity);
	}

	public static GameField field(GameActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Holds only once a stage is started. Before that, child 0 is not a GameView.
		return ((GameView) content.getChildAt(0)).getGameField();
	}

	/** Frames of the opening tour: each base is shown for 71 frames. */
	public static void tour(GameActivity activity, int bases) {
		// One frame past the last base, so play has begun. Two bases make 143 frames.
		frames(activity, bases * 71 + 1);
	}

	/** Both levers pushed fully forward: the left finger, then the right one. */
	public static void levers(GameActivity activity) {
		touch(activity, MotionEvent.ACTION_DOWN, 50, activity.getResources().getDisplayMetrics().heightPixels - 120);
		// The right finger joins as pointer index 1 after the left one's ACTION_DOWN.
		levers(activity, MotionEvent.ACTION_POINTER_2_DOWN);
	}

	/** An event of both fingers on the levers, pushed fully forward. */
	public static void levers(GameActivity activity, int action) {
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		// Each finger needs its own pointer id, here 0 and 1.
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		at[0].x = 50;
		at[0].y = h - 120;
		// The levers sit 50 px in from each side and 120 px above the bottom.
		at[1].x = w - 50;
		at[1].y = h - 120;
		long now = SystemClock.uptimeMillis();
		// Zero meta state, buttons, device, edges, source and flags. Precision is 1 on both axes.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Clicks a button of the dialog on top. */
	public static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs what the click posted, such as a restart or finish.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static CharSequence dialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null both when no dialog has been shown and when the latest one is dismissed.
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getTitle();
	}
}
