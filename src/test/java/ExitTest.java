/*
 * Starts the program in a child JVM with six start values, leaves it, and checks that the loader
 * prints the app's name and the same values. The child's main picks the way out from its
 * arguments: with none it presses the exit button, with any it starts play and closes the window
 * by its X.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ExitTest {

	// Runs in the child JVM: starts the program, then leaves by the exit button, or by the
	// window's X during play.
	public static void main(String[] args) throws Exception {
		Kgeometry2.main(args);
		FrameTest.onEdt(() -> { }); // runs after the window that main queued is made
		NewFrame f = (NewFrame) Frame.getFrames()[0];
		if (args.length == 0)
			FrameTest.onEdt(f.exitb::doClick);
		else {
			FrameTest.onEdt(f.playb::doClick);
			FrameTest.onEdt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		}
	}

	@Test
	void exitAndXHandTheStartValuesToTheLoader() throws Exception {
		for (String how : new String[] {"exit", "x"}) {
			String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
			Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
					"-Dlvl=1", "-Dcase=2", "-Dpage=3", "-Dchoice=4", "-DfromwhereLoader=5", "-Dusr=16",
					"ExitTest", how).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			// On a hang waitFor returns false, and && then skips exitValue, which would throw on a
			// running process.
			assertTrue(child.waitFor(60, TimeUnit.SECONDS) && child.exitValue() == 0);
			String out = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertEquals("EnLoader: app=Kgeometry2 lvl=1 case=2 page=3 choice=4 fromwhereLoader=5 usr=16",
					out.trim());
		}
		// Removes user 16's history file after both runs.
		FrameTest.history(16).delete();
	}
}
