/*
 * Plays stage 1 frame by frame through Screen. Covered are the opening tour of the bases, lever,
 * pad and sensor steering, an enemy base spawning its car, and the clear and failure endings with
 * their dialogs and save. Each test builds a fresh activity, opens stage 1 and keeps its field,
 * player and screen height. drawn() joins what several frames drew. flying() rebuilds the two
 * result lines the way MoveString draws them, so contains() can find them.
 */
package jp.co.renroto.battleTank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;

import jp.co.renroto.battleTank.gameObj.EnemyOne;
import jp.co.renroto.battleTank.gameObj.GameField;
import jp.co.renroto.battleTank.gameObj.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private final GameActivity activity = Screen.game().get();
	private final GameField field = Screen.play(activity, 1);
	private final Player player = field.getPlayer();
	/**
	 * h puts the lever touches at h - 120, the same place Screen.levers uses.
	 */
	private final int h = activity.getResources().getDisplayMetrics().heightPixels;

	/** What the frames drew, one after another. */
	private String drawn(int frames) {
		StringBuilder drawn = new StringBuilder();
		for (int i = 0; i < frames; i++) {
			drawn.append(Screen.drawn(Screen.frame(activity)));
		}
		return drawn.toString();
	}

	/** The two lines of a result text, as MoveString draws them: each letter with its shadow. */
	private String flying(int line1, int line2) {
		StringBuilder letters = new StringBuilder();
		for (char c : (activity.getString(line1) + activity.getString(line2)).toCharArray()) {
			// Screen.drawn puts a newline before each text, and each letter is drawn twice: shadow
			// first, then the letter.
			letters.append('\n').append(c).append('\n').append(c);
		}
		return letters.toString();
	}

	@Test
	public void tourShowsTheBasesThenTheTankMovesAndFiresAndTheHudShowsLevels() {
		// The frames run 40 + 71 + 32 = 143, the same as Screen.tour(activity, 2): first the enemy
		// target text, then the player's, then the end of the tour.
		assertTrue(drawn(40).contains(activity.getString(R.string.target_enemy)));
		assertTrue(drawn(71).contains(activity.getString(R.string.target_pc)));
		Screen.frames(activity, 32);

		Screen.levers(activity);
		String play = drawn(10);
		// The tank starts at y 700 (see the retry test), and full levers drive it up the field.
		assertTrue(player.getY() < 700);
		assertTrue(play.contains("drawable/shot"));

		// Below the enemy base, the tank's shots hit it.
		player.setLocX(360);
		player.setLocY(290);
		play = drawn(30);
		// A hit draws drawable/bakuha, and the HUD shows attack and mobility levels of 1.
		assertTrue(play.contains("drawable/bakuha"));
		assertTrue(play.contains("Attack\n: 1\nMobility\n: 1"));
	}

	@Test
	public void baseSpawnsItsNamedCarThatSetsOffOnItsRoute() {
		Screen.tour(activity, 2);
		// Before the points build up, the base has no car.
		assertNull(field.getEnemy().getEnemyOne("gard1_car1"));
		// 5000 points at 8 a frame.
		Screen.frames(activity, 626);
		// 626 frames × 8 = 5008 points, just past 5000, so the car gard1_car1 now exists. It must
		// move within 5 more frames.
		EnemyOne car = field.getEnemy().getEnemyOne("gard1_car1");
		assertNotNull(car);
		int x = car.getX();
		int y = car.getY();
		Screen.frames(activity, 5);
		assertTrue(car.getX() != x || car.getY() != y);
	}

	@Test
	public void leversGiveSpeedFromTheirSumAndTurnFromTheirDifference() {
		Screen.tour(activity, 2);
		Screen.levers(activity);
		Screen.frame(activity);
		// Both levers fully forward give speed 1.0 and no turn.
		assertEquals(1.0, player.getMoveSpeedCount(), 0.001);
		assertEquals(0, player.getKakudo(), 0.001);

		// The right finger lifts: half speed, turning right.
		Screen.levers(activity, MotionEvent.ACTION_POINTER_2_UP);
		Screen.frames(activity, 3);
		assertEquals(0.5, player.getMoveSpeedCount(), 0.001);
		assertTrue(player.getKakudo() > 0);

		// Lifting the left finger too, with a plain ACTION_UP at the left lever, stops the tank.
		Screen.touch(activity, MotionEvent.ACTION_UP, 50, h - 120);
		Screen.frame(activity);
		assertEquals(0, player.getMoveSpeedCount(), 0.001);
	}

	@Test
	public void padSteersTowardTheTouchWithinItsSize() {
		Screen.tour(activity, 2);
		// 65 px right of the pad's middle: outside the small pad, inside the medium one.
		shadowOf(activity).clickMenuItem(GameActivity.CTRL_TOUCH_S);
		// The small pad's middle is taken as (60, h - 60). A touch 65 px to its right falls
		// outside, so the tank neither moves nor turns.
		Screen.touch(activity, MotionEvent.ACTION_DOWN, 60 + 65, h - 60);
		Screen.frames(activity, 5);
		assertEquals(0, player.getMoveSpeedCount(), 0.001);
		assertEquals(0, player.getKakudo(), 0.001);

		shadowOf(activity).clickMenuItem(GameActivity.CTRL_TOUCH_M);
		// The medium pad's middle is taken as (72.5, h - 72.5). A touch straight right gives
		// getKakudoMk 90, speed 0.25 and a turn.
		Screen.touch(activity, MotionEvent.ACTION_DOWN, 72.5f + 65, h - 72.5f);
		Screen.frames(activity, 5);
		assertEquals(0.25, player.getMoveSpeedCount(), 0.001);
		assertEquals(90, player.getKakudoMk(), 0.001);
		assertTrue(player.getKakudo() > 0);
	}

	@Test
	public void orientationSensorSteersOnlyWhenChosen() {
		Screen.tour(activity, 2);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		// Tilted toward the player: pitch -20.
		float[] tilt = {0, -20, 0};
		// Before the orientation control is chosen, sensor events are ignored and getKakudoMk
		// stays 0.
		activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, tilt).build());
		Screen.frames(activity, 5);
		assertEquals(0, player.getKakudoMk(), 0.001);

		shadowOf(activity).clickMenuItem(GameActivity.CTRL_ORIENTATION);
		activity.onSensorChanged(SensorEventBuilder.newBuilder(sensor, tilt).build());
		Screen.frames(activity, 5);
		// With that control chosen, pitch -20 gives getKakudoMk 180 and some speed.
		assertEquals(180, player.getKakudoMk(), 0.001);
		assertTrue(player.getMoveSpeedCount() > 0);
	}

	@Test
	public void destroyingEveryEnemyBaseClearsSavesAndListsTheNextStage() throws Exception {
		Screen.tour(activity, 2);
		// Damage far above any health destroys gard1. The test treats it as stage 1's only enemy
		// base.
		field.getGard("gard1").damage(100000);
		// The clear text flies in over 60 frames with no dialog yet. After 45 more frames the
		// Mission Complete dialog is up, and the save already records stage 1's clear and stage 2
		// as shown.
		assertTrue(drawn(60).contains(flying(R.string.clear_text1, R.string.clear_text2)));
		assertNull(Screen.dialogTitle());
		Screen.frames(activity, 45);
		assertEquals("Mission Complete", Screen.dialogTitle());
		try (FileInputStream in = activity.openFileInput("gameFile1.txt")) {
			assertTrue(new String(in.readAllBytes()).startsWith("1,1,1\n2,1,0\n3,0,0\n"));
		}

		// The positive answer goes back to the stage select, which now lists stage 2 and one
		// clear.
		Screen.answer(DialogInterface.BUTTON_POSITIVE);
		View content = activity.findViewById(android.R.id.content);
		assertTrue(Screen.find(content, " Stage 2").isShown());
		assertNotNull(Screen.find(content, " CompleteCount : 1"));
	}

	@Test
	public void losingTheTankFailsRetryRestartsWithoutTheTourAndExitFinishes() {
		Screen.tour(activity, 2);
		player.damage(100000);
		assertTrue(drawn(60).contains(flying(R.string.failed_text1, R.string.failed_text2)));
		Screen.frames(activity, 45);
		assertEquals("Mission Failed", Screen.dialogTitle());

		// The negative answer retries. The tank is revived at y 700 and, with no tour this time,
		// answers the levers within 3 frames.
		Screen.answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(player.isDead());
		assertEquals(700, player.getY());
		Screen.levers(activity);
		Screen.frames(activity, 3);
		assertTrue(player.getY() < 700);

		player.damage(100000);
		// 105 = 60 + 45 frames until the failure dialog, whose positive answer exits.
		Screen.frames(activity, 105);
		Screen.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
