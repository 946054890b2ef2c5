import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayScreenTest {

	static final int USR = 15;
	static NewFrame f;

	@BeforeAll
	static void play() throws Exception {
		f = Frames.open(USR);
		Frames.onEdt(f.playb::doClick);
	}

	@AfterAll
	static void close() throws Exception {
		Frames.close(f, USR);
	}

	@BeforeEach
	void nothingPlaying() throws Exception {
		Frames.nextMovingPicture(f);
		Frames.until(() -> !f.wait && f.instructions1b.isEnabled(), 10000);
	}

	@Test
	void pictureClickSaysItsSolidAndOtherClicksWait() throws Exception {
		int moving = f.movingpicture;
		int other = moving % 6 + 1;
		Frames.click(f.pictureLabel[f.solidofLabel[other]][f.siraInsolidofLabel[other]]);
		Frames.until(() -> f.wait && !f.instructions1b.isEnabled(), 2000);
		assertEquals(other, f.Thepic);
		Frames.click(f.boxLabel[f.solidofmovingpicture]);
		assertFalse(f.boxisclicked);
		Frames.until(() -> !f.wait && f.instructions1b.isEnabled(), 5000);
	}

	@Test
	void instructionsDisableTheButtonWhilePlaying() throws Exception {
		Frames.onEdt(f.instructions1b::doClick);
		Frames.until(() -> f.wait && !f.instructions1b.isEnabled(), 2000);
		Frames.until(() -> !f.wait && f.instructions1b.isEnabled(), 5000);
	}
}
