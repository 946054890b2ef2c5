import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/**
 * What the tests share: a frame for a user id of their own, clicks as the mouse gives them, and
 * polling on the program's threads with a time limit.
 */
class Frames {

	static File history(int usr) {
		return new File("Files/KData2/history" + usr + ".txt");
	}

	static List<String> lines(int usr) throws Exception {
		return Files.readAllLines(history(usr).toPath());
	}

	static NewFrame open(int usr) throws Exception {
		System.setProperty("usr", Integer.toString(usr));
		history(usr).delete();
		NewFrame[] frame = new NewFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new NewFrame());
		return frame[0];
	}

	static void close(NewFrame frame, int usr) throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
		history(usr).delete();
	}

	static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	static void click(Component c) throws Exception {
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false)));
	}

	static void until(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out after " + millis + " ms");
			Thread.sleep(20);
		}
	}

	// Waits until the next picture of the round moves: chosen, not yet placed, its solid set.
	static int nextMovingPicture(NewFrame f) throws InterruptedException {
		until(() -> f.movingpicture != 0 && !f.boxisclicked && !f.pictureLabelhasmoved[f.movingpicture]
				&& f.solidofmovingpicture == f.solidofLabel[f.movingpicture], 10000);
		return f.movingpicture;
	}
}
