package jp.co.renroto.battleTank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class MoveStringTest {

	/** Where the n-th letter was drawn, without its shadow. */
	private static ShadowCanvas.TextHistoryEvent letter(Canvas canvas, int n) {
		// Each letter is drawn twice, shadow first, so odd indexes hold the letters.
		return shadowOf(canvas).getDrawnTextEvent(n * 2 + 1);
	}

	@Test
	public void lettersFlyInAndSettleInTwoCentredLines() {
		// 320 × 480 area. The two strings make the upper and lower lines.
		MoveString moveString = new MoveString(320, 480, "Mil", "ab");
		Canvas canvas = new Canvas();
		moveString.draw(canvas);
		// On the first draw the letter is still on its way, not at its place.
		assertNotEquals(125f, letter(canvas, 0).x, 1f);
		// 60 more draws let every letter settle. With the first draw that makes the count of 61.
		for (int i = 0; i < 60; i++) {
			canvas = new Canvas();
			moveString.draw(canvas);
		}
		// Upper line 16 px above the middle, lower line 16 px below, 22 px a letter; i and l sit a
		// little to the right.
		float[][] places = {{125, 224}, {147 + 4, 224}, {169 + 3, 224}, {136, 256}, {158, 256}};
		for (int n = 0; n < places.length; n++) {
			assertEquals(places[n][0], letter(canvas, n).x, 0f);
			assertEquals(places[n][1], letter(canvas, n).y, 0f);
			// The shadow sits 2 px right of its letter.
			assertEquals(places[n][0] + 2, shadowOf(canvas).getDrawnTextEvent(n * 2).x, 0f);
		}
		assertEquals(61, moveString.getCount());
	}
}
