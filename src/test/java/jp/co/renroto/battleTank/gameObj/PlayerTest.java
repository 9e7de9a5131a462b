/*
 * Tests the player tank: which vibration a hit triggers by damage band, that death triggers
 * exactly one fatal vibration, that repairs are capped, and that levels are capped.
 */
package jp.co.renroto.battleTank.gameObj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import jp.co.renroto.battleTank.GameActivity;
import jp.co.renroto.battleTank.R;
import jp.co.renroto.battleTank.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	private final GameActivity activity = Screen.game().get();
	private final GameField field = Screen.field(activity);
	private final Player player = field.getPlayer();

	/** The vibration of a hit, once the last burst's cooldown has passed. */
	private long[] vibrationOf(float damage) {
		NotificationManager notifications = activity.getSystemService(NotificationManager.class);
		notifications.cancelAll();
		// Ten frames pass between hits, so every hit in the test can trigger its own vibration.
		Screen.frames(activity, 10);
		player.damage(damage);
		// Returns null when no notification was posted, else the vibrate pattern of the one posted
		// under the app name id.
		return shadowOf(notifications).size() == 0 ? null : shadowOf(notifications).getNotification(R.string.app_name).vibrate;
	}

	@Test
	public void damageBandsPickTheVibrationAndTheFatalHitKillsOnce() {
		// Bands: under 15 is small, 15 up to under 25 is medium, and 25 and up is large.
		assertArrayEquals(field.VIB_PTN_S, vibrationOf(14.9f));
		assertArrayEquals(field.VIB_PTN_M, vibrationOf(15));
		assertArrayEquals(field.VIB_PTN_M, vibrationOf(24.9f));
		assertArrayEquals(field.VIB_PTN_L, vibrationOf(25));
		assertFalse(player.isDead());
		// 500 less 79.7 so far.
		assertArrayEquals(field.VIB_PTN_DEAD, vibrationOf(420.3f));
		assertTrue(player.isDead());
		// A dead tank posts no vibration for further hits.
		assertArrayEquals(null, vibrationOf(10));
	}

	@Test
	public void repairGivesBackAFifthUpToFullLife() {
		// Life goes 500 → 350 → 450 → 500, since the second repair stops at full. Then 499 leaves
		// 1 and the next point kills.
		player.damage(150);
		player.repair();
		player.repair();
		player.damage(499);
		assertFalse(player.isDead());
		player.damage(1);
		assertTrue(player.isDead());
	}

	@Test
	public void levelsStopAtTen() {
		for (int i = 0; i < 12; i++) {
			player.upAttackLv();
			player.upMoveLv();
		}
		assertEquals(10, player.getAttackLv());
		assertEquals(10, player.getMoveLv());
		// Setting a level directly is capped at ten as well.
		player.setAttackLv(11);
		assertEquals(10, player.getAttackLv());
	}
}
