/*
 * Tests FileManager's static save handling against Robolectric's app storage, using file number 1,
 * which the tests pair with gameFile1.txt. They cover reading, counting clears, writing, reading
 * back, and repairing a file that lacks stages. saved() joins the loaded stages in list order so
 * each test compares one string.
 */
package jp.co.renroto.battleTank;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Each stage as "stage,shown,clears". */
	private static String saved() {
		StringBuilder st = new StringBuilder();
		for (GameFile gameFile : FileManager.getGameFiles()) {
			st.append(gameFile.getString());
		}
		return st.toString();
	}

	@Test
	public void freshSaveShowsOnlyStageOne() {
		FileManager.readGameFile(context, 1);
		assertEquals("1,1,0\n2,0,0\n3,0,0\n4,0,0\n5,0,0\n6,0,0\n", saved());
	}

	@Test
	public void clearsCountUnlockTheNextStageAndAreReadBack() {
		FileManager.readGameFile(context, 1);
		// Two clears of stage 1 give it a count of 2 and unlock stage 2.
		FileManager.clearStage(1);
		FileManager.clearStage(1);
		// The last stage has no next one to unlock.
		FileManager.clearStage(6);
		FileManager.writeGameFile(context);
		FileManager.readGameFile(context, 1);
		assertEquals("1,1,2\n2,1,0\n3,0,0\n4,0,0\n5,0,0\n6,0,1\n", saved());
	}

	@Test
	public void stagesMissingFromTheFileAreAddedShownOnlyAfterAClearedOne() throws Exception {
		try (FileOutputStream out = context.openFileOutput("gameFile1.txt", 0)) {
			out.write("1,1,0\n3,1,4\n".getBytes());
		}
		FileManager.readGameFile(context, 1);
		// Lines read from the file keep their order, and the missing stages 2, 4, 5 and 6 are
		// appended. Only 4 is shown, because stage 3 has 4 clears; stage 2 stays hidden after
		// stage 1, which has none.
		assertEquals("1,1,0\n3,1,4\n2,0,0\n4,1,0\n5,0,0\n6,0,0\n", saved());
	}
}
