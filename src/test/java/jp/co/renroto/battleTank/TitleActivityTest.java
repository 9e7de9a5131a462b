/*
 * Checks the title screen: what one frame draws, the redraw every 32 ms, and the Start, More and
 * ranking actions. tapAndWait touches down and expects nothing started after 5 frames, so the
 * bounce has to end first. It then returns whatever was started after 2 more frames.
 */
package jp.co.renroto.battleTank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

	private final TitleActivity activity = Robolectric.setupActivity(TitleActivity.class);
	// The buttons sit 60 px above the bottom, 50 px left and right of the middle.
	private final int w = activity.getResources().getDisplayMetrics().widthPixels;
	private final int h = activity.getResources().getDisplayMetrics().heightPixels;

	/**
	 * It returns null when the touch started nothing.
	 */
	private Intent tapAndWait(float x, float y) {
		Screen.touch(activity, MotionEvent.ACTION_DOWN, x, y);
		Screen.frames(activity, 5);
		// The action waits for the end of the bounce.
		assertNull(shadowOf(activity).peekNextStartedActivity());
		Screen.frames(activity, 2);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void titleShowsTankButtonsAndVersionAndRedraws() {
		String drawn = Screen.drawn(Screen.frame(activity));
		for (String image : new String[] {"tl_title", "tl_tank1", "tl_start", "tl_more"}) {
			assertTrue(drawn, drawn.contains("drawable/" + image));
		}
		assertTrue(drawn, drawn.contains("ver 1.0"));

		View titleView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The view is clean right after its frame. 32 ms later the redraw has invalidated it
		// again.
		assertFalse(titleView.isDirty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32));
		assertTrue(titleView.isDirty());
	}

	@Test
	public void startOpensTheGameWithStartData() {
		// w / 2 - 50 is the Start button; w / 2 + 50 below is More.
		Intent started = tapAndWait(w / 2 - 50, h - 60);
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("start", ((GameStartData) started.getSerializableExtra("GameStartData")).state);
	}

	@Test
	public void moreOpensTheMarketSearch() {
		Intent started = tapAndWait(w / 2 + 50, h - 60);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market", started.getData().getScheme());
		assertEquals("search", started.getData().getHost());
	}

	@Test
	public void tapBesideTheButtonsStartsNothing() {
		// The middle of the screen is on neither button, so nothing starts.
		assertNull(tapAndWait(w / 2, h / 2));
	}

	@Test
	public void viewRankingOpensTheRankingPageInItsOwnTask() {
		activity.viewRanking();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertTrue(started.getDataString().endsWith("/ranking/ranking.php"));
		// The flag is tested by bit mask, so other flags on the intent do not matter.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
