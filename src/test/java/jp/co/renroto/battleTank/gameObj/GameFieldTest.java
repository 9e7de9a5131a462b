/*
 * Drives GameField directly on stage 1. The tests cover losing conditions, a clear and a loss in
 * one frame, retry and nextStage rebuilding stages with their bounds, and the clear and end
 * dialogs. Each test opens stage 1 through Screen, so the field belongs to a running GameActivity
 * and its dialogs come from that activity.
 */
package jp.co.renroto.battleTank.gameObj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import jp.co.renroto.battleTank.GameActivity;
import jp.co.renroto.battleTank.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameFieldTest {

	private final GameActivity activity = Screen.game().get();
	private final GameField field = Screen.play(activity, 1);

	@Test
	public void losingEveryOwnBaseFails() {
		Screen.tour(activity, 2);
		field.getGard("gardPc").damage(100000);
		// 105 frames = 60 for the flying text + 45 until the dialog, as in PlayTest.
		Screen.frames(activity, 105);
		assertEquals("Mission Failed", Screen.dialogTitle());
	}

	@Test
	public void aClearAndALossInTheSameFrameCountAsAClear() {
		Screen.tour(activity, 2);
		field.getGard("gard1").damage(100000);
		field.getPlayer().damage(100000);
		Screen.frames(activity, 105);
		assertEquals("Mission Complete", Screen.dialogTitle());
		// Only one dialog is shown, so the loss in the same frame adds none.
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
	}

	@Test
	public void retryBuildsKnownStagesWithTheirBoundsOnly() {
		field.setStageNum(3);
		field.getPlayer().setAttackLv(5);
		assertTrue(field.retry(false));
		// Stage 3's bounds are its field size, 1120 × 760, minus the screen size.
		assertEquals(1120 - field.GAMEN_W, field.MAX_LOC_X);
		assertEquals(760 - field.GAMEN_H, field.MAX_LOC_Y);
		assertNotNull(field.getGard("gard3"));
		// A retry keeps the levels, a new game starts them over.
		assertEquals(5, field.getPlayer().getAttackLv());
		assertTrue(field.retry(true));
		assertEquals(1, field.getPlayer().getAttackLv());

		field.setStageNum(5);
		// From stage 5, nextStage builds stage 6 with a field height of 980. One more call returns
		// false and leaves the bounds as they were.
		assertTrue(field.nextStage());
		assertEquals(980 - field.GAMEN_H, field.MAX_LOC_Y);
		assertFalse(field.nextStage());
		assertEquals(980 - field.GAMEN_H, field.MAX_LOC_Y);
	}

	@Test
	public void clearDialogFromStageFiveAsksForAComment() {
		field.setStageNum(4);
		field.showClearDialog();
		// Below stage 5, the clear dialog hides its negative button.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

		field.setStageNum(5);
		field.showClearDialog();
		// From stage 5, the negative button opens the app's market page and returns to the stage
		// select.
		Screen.answer(DialogInterface.BUTTON_NEGATIVE);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=jp.co.renroto.battleTank", market.getDataString());
		assertTrue(Screen.find(activity.findViewById(android.R.id.content), " Stage 1").isShown());
	}

	@Test
	public void endDialogRestartsFromStageOneOrExits() {
		field.setStageNum(3);
		field.retry(true);
		field.showEndDialog();
		assertEquals("Thanks!! play game", Screen.dialogTitle());
		// The negative answer rebuilds stage 1: gardPc is back and stage 3's gard3 is gone.
		Screen.answer(DialogInterface.BUTTON_NEGATIVE);
		assertNotNull(field.getGard("gardPc"));
		assertNull(field.getGard("gard3"));

		field.showEndDialog();
		Screen.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
