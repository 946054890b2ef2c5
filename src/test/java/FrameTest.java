import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.TestInstance;

/**
 * What the tests share: a frame for the user id of each test class, clicks as the mouse gives them,
 * and polling on the program's threads with a time limit.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class FrameTest {

	final int usr;
	NewFrame f;

	FrameTest(int usr) {
		this.usr = usr;
	}

	@BeforeAll
	void openFrame() throws Exception {
		// Set before the frame is made, which reads it; a separate id per class keeps history
		// files apart.
		System.setProperty("usr", Integer.toString(usr));
		history(usr).delete();
		onEdt(() -> f = new NewFrame());
	}

	@AfterAll
	void closeFrame() throws Exception {
		close(f, usr);
	}

	static File history(int usr) {
		return new File("Files/KData2/history" + usr + ".txt");
	}

	static List<String> lines(int usr) throws Exception {
		return Files.readAllLines(history(usr).toPath());
	}

	static void close(NewFrame frame, int usr) throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
		history(usr).delete();
	}

	static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	static void click(Component c) throws Exception {
		// A one-click MOUSE_CLICKED at (5,5), for labels that answer mouse listeners rather than
		// doClick.
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false)));
	}

	static void until(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out after " + millis + " ms");
			// Checked every 20 ms until it holds or time runs out.
			Thread.sleep(20);
		}
	}

	// Waits until the next picture of the round moves: chosen, not yet placed, its solid set.
	int nextMovingPicture() throws InterruptedException {
		until(() -> f.movingpicture != 0 && !f.boxisclicked && !f.pictureLabelhasmoved[f.movingpicture]
				&& f.solidofmovingpicture == f.solidofLabel[f.movingpicture], 10000);
		return f.movingpicture;
	}
}
