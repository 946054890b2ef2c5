/*
 * Starts the program as a user would and checks the choices screen: title, history and clear
 * buttons on screen, play and exit shown, home at zero width.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void mainOpensTheChoicesScreen() throws Exception {
		System.setProperty("usr", "11");
		Kgeometry2.main(new String[0]);
		FrameTest.onEdt(() -> { }); // runs after the window that main queued is made
		NewFrame f = null;
		// Frame.getFrames also returns other tests' frames, disposed ones too, so the window is
		// found by being shown with user 11's file name.
		for (Frame frame : Frame.getFrames())
			if (frame instanceof NewFrame && frame.isShowing()
					&& ((NewFrame) frame).filenameSt.equals("KData2/history11.txt"))
				f = (NewFrame) frame;
		assertEquals("RECOGNITION OF SOLIDS", f.infoLabel.getText());
		assertTrue(f.infoLabel.getX() > 0 && f.historyb.getX() > 0 && f.newhistoryb.getX() > 0);
		assertTrue(f.playb.isEnabled() && f.playb.getWidth() > 0 && f.exitb.getWidth() > 0);
		assertEquals(0, f.homeb.getWidth());
		FrameTest.close(f, 11);
	}
}
