package jp.co.renroto.battleTank;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the phone would: TitleActivity comes up, about a second of 32 ms frames is
 * drawn, and the last one is written to target/screen.png. Run with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		TitleActivity activity = Robolectric.setupActivity(TitleActivity.class);
		View screen = activity.getWindow().getDecorView();
		// The decor view already has its size here, so the bitmap fits the whole window.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// 31 frames × 32 ms ≈ 1 s.
		for (int i = 0; i < 31; i++) {
			// Advancing the looper lets RedrawHandler's delayed message run before each draw.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32));
			screen.draw(new Canvas(bitmap));
		}
		// FileOutputStream does not create target/, so that folder must exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
