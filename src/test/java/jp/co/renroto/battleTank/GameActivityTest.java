/*
 * Exercises GameActivity under Robolectric: the start intent, control select, stage select, play,
 * the options menu, the back dialog, vibration and rotation. Most tests use Screen.game(), which
 * passes a GameStartData extra, and Screen.play(), which clicks OK and then a stage row. marker()
 * reads the marker text beside a row's label. stageSelectAfterSaving() writes gameFile1.txt before
 * the activity is built, then clicks OK, so the stage select lists that save.
 */
package jp.co.renroto.battleTank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.FileOutputStream;

import jp.co.renroto.battleTank.gameObj.GameField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/** The text beside a row's label: " >>" on the current control. */
	private static String marker(View content, String label) {
		// Screen.find returns the label TextView. Its parent's first child holds the marker, so
		// the marker must stay first in the same group as the label.
		return ((TextView) ((ViewGroup) Screen.find(content, label).getParent()).getChildAt(0)).getText().toString();
	}

	/** The stage select of a new start over the given save. */
	private static GameActivity stageSelectAfterSaving(String save) throws Exception {
		// Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content of the file.
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("gameFile1.txt", 0)) {
			out.write(save.getBytes());
		}
		// The save is written before the activity is built; OK then opens the stage select over
		// it.
		GameActivity activity = Screen.game().get();
		Screen.find(activity.findViewById(android.R.id.content), " OK").performClick();
		return activity;
	}

	@Test
	public void withoutStartDataGoesBackToTheTitle() {
		// Unlike Screen.game(), this intent has no GameStartData extra. The activity is expected
		// to start TitleActivity and finish.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(TitleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void controlSelectMarksTheTappedRowAndOkOpensStageSelect() {
		GameActivity activity = Screen.game().get();
		View content = activity.findViewById(android.R.id.content);
		assertEquals(" >>", marker(content, " Lever Control"));
		((View) Screen.find(content, " Pad Control").getParent().getParent()).performClick();
		// The label's grandparent is the clickable row. Clicking it must set ctrlType to 12 and
		// move the " >>" marker from the lever row to the pad row.
		assertEquals(12, activity.ctrlType);
		assertEquals(" >>", marker(content, " Pad Control"));
		assertEquals("", marker(content, " Lever Control"));

		// The stage rows exist under the content from the start but stay hidden until OK is
		// clicked.
		assertFalse(Screen.find(content, " Stage 1").isShown());
		Screen.find(content, " OK").performClick();
		assertFalse(Screen.find(content, " OK").isShown());
		assertTrue(Screen.find(content, " Stage 1").isShown());
	}

	@Test
	public void spacerTapsGoToTheRowThatHoldsThem() {
		GameActivity activity = Screen.game().get();
		View content = activity.findViewById(android.R.id.content);
		((View) Screen.find(content, " Pad Control").getParent()).performClick();
		// Screen.tap takes the middle of the view from getLocationInWindow, so a frame is drawn
		// before each tap.
		Screen.frame(activity);
		// Child 0 of the lever row is tapped with real touch events rather than performClick. The
		// touch must reach the row that holds it and select the lever control.
		Screen.tap(activity, ((ViewGroup) Screen.find(content, " Lever Control").getParent().getParent()).getChildAt(0));
		assertEquals(GameActivity.CTRL_TOUCH_LEVER, activity.ctrlType);
		Screen.frame(activity);
		// Child 2 of the OK label's parent lies beside the OK text. Tapping it must act as OK and
		// leave the chosen control unchanged.
		Screen.tap(activity, ((ViewGroup) Screen.find(content, " OK").getParent()).getChildAt(2));
		assertTrue(Screen.find(content, " Stage 1").isShown());
		assertEquals(GameActivity.CTRL_TOUCH_LEVER, activity.ctrlType);
	}

	@Test
	public void stageSelectListsANewSaveWithTheBannerAndStartsTheTappedStage() {
		GameActivity activity = Screen.game().get();
		View content = activity.findViewById(android.R.id.content);
		Screen.find(content, " OK").performClick();
		// A new save shows 0 clears and lists only stage 1.
		assertNotNull(Screen.find(content, " CompleteCount : 0"));
		assertNull(Screen.find(content, " Stage 2"));
		// The stage row's parent is the list. Its last child must be the AdView banner.
		ViewGroup list = (ViewGroup) Screen.find(content, " Stage 1").getParent().getParent();
		assertTrue(list.getChildAt(list.getChildCount() - 1) instanceof AdView);

		((View) Screen.find(content, " Stage 1").getParent()).performClick();
		// Clicking stage 1 switches to the game state and hides the list. The field is then built
		// with stage 1's own base gardPc.
		assertTrue(activity.isStateGame());
		assertFalse(list.isShown());
		assertNotNull(Screen.field(activity).getGard("gardPc"));
	}

	@Test
	@Config(qualifiers = "h240dp")
	public void stageSelectScrollsToTheRowsBelowTheScreen() throws Exception {
		// All six stages are shown on a 240dp-high screen, so the list is taller than the screen.
		GameActivity activity = stageSelectAfterSaving("1,1,1\n2,1,1\n3,1,1\n4,1,1\n5,1,1\n6,1,0\n");
		View content = activity.findViewById(android.R.id.content);
		Screen.frame(activity);
		// The scrolling container sits three parents above the stage label.
		View list = (View) Screen.find(content, " Stage 1").getParent().getParent().getParent();
		// A drag from y 200 up to y 50 in two moves must scroll the container down.
		Screen.touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
		Screen.touch(activity, MotionEvent.ACTION_MOVE, 100, 150);
		Screen.touch(activity, MotionEvent.ACTION_MOVE, 100, 50);
		Screen.touch(activity, MotionEvent.ACTION_UP, 100, 50);
		assertTrue(list.getScrollY() > 0);
	}

	@Test
	public void savedProgressIsReadBackOnTheNextStart() throws Exception {
		// Stage 1 has 2 clears, stage 2's line has only two fields, and stage 3 is saved hidden.
		GameActivity activity = stageSelectAfterSaving("1,1,2\n2,1\n3,0,0\n");
		View content = activity.findViewById(android.R.id.content);
		assertNotNull(Screen.find(content, " CompleteCount : 2"));
		// The short line for stage 2 is skipped; stage 2 comes back unlocked by stage 1's clears.
		assertNotNull(Screen.find(content, " Stage 2"));
		// Stage 3 stays hidden: it is saved that way, and stage 2 has no clears to unlock it.
		assertNull(Screen.find(content, " Stage 3"));
		Screen.find(content, " Stage 2").performClick();
		// Stage 2's field is built with its base gard2.
		assertNotNull(Screen.field(activity).getGard("gard2"));
	}

	@Test
	public void menuOffersControlsAndVibrateAndPausesUntilChosenOrClosed() {
		GameActivity activity = Screen.game().get();
		// Opening the menu during play pauses the field.
		GameField field = Screen.play(activity, 1);
		activity.openOptionsMenu();
		Menu menu = shadowOf(activity).getOptionsMenu();
		SubMenu control = menu.getItem(0).getSubMenu();
		// The control submenu holds five choices with the current lever control checked. The
		// vibrate item offers to switch vibration off.
		assertEquals(5, control.size());
		assertTrue(control.findItem(GameActivity.CTRL_TOUCH_LEVER).isChecked());
		assertEquals("Vibrate Off", menu.findItem(GameActivity.VIB_OFF).getTitle());
		assertTrue(field.isPause());

		// Picking a control applies it and resumes play.
		shadowOf(activity).clickMenuItem(GameActivity.CTRL_TOUCH_L);
		assertEquals(GameActivity.CTRL_TOUCH_L, activity.getCtrlType());
		assertFalse(field.isPause());

		// Preparing the menu again checks the new control and pauses again. Closing it without a
		// choice resumes through onOptionsMenuClosed.
		activity.onPrepareOptionsMenu(menu);
		assertTrue(menu.getItem(0).getSubMenu().findItem(GameActivity.CTRL_TOUCH_L).isChecked());
		assertTrue(field.isPause());
		activity.onOptionsMenuClosed(menu);
		assertFalse(field.isPause());
	}

	@Test
	public void backAsksToExitCancelResumesAndExitFinishes() {
		GameActivity activity = Screen.game().get();
		GameField field = Screen.play(activity, 1);
		// Back pauses and asks "Exit？". The negative answer resumes without finishing; the
		// positive one finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Exit？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(field.isPause());
		Screen.answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(field.isPause());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screen.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hitsVibrateThroughNotificationsUntilTheMenuSwitchesThemOff() {
		GameActivity activity = Screen.game().get();
		GameField field = Screen.play(activity, 1);
		NotificationManager notifications = activity.getSystemService(NotificationManager.class);
		// A hit of 20 must post a notification under the app_name id whose vibrate pattern is the
		// field's VIB_PTN_M.
		field.getPlayer().damage(20);
		assertArrayEquals(field.VIB_PTN_M, shadowOf(notifications).getNotification(R.string.app_name).vibrate);

		// Earlier notifications are cleared so the final count covers only the hit after Vibrate
		// Off.
		notifications.cancelAll();
		activity.openOptionsMenu();
		shadowOf(activity).clickMenuItem(GameActivity.VIB_OFF);
		// Past the cooldown between two bursts.
		Screen.frames(activity, 11);
		field.getPlayer().damage(20);
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void rotationRecomputesTheFieldBounds() {
		ActivityController<GameActivity> controller = Screen.game();
		GameField field = Screen.play(controller.get(), 1);
		// "+land" switches Robolectric to landscape, and configurationChange hands that to the
		// activity. For stage 1 the test expects GAMEN_W to be the new screen width and MAX_LOC_X
		// to be 720 minus it.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		int w = controller.get().getResources().getDisplayMetrics().widthPixels;
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, controller.get().orientation);
		assertEquals(w, field.GAMEN_W);
		assertEquals(720 - w, field.MAX_LOC_X);
	}
}
