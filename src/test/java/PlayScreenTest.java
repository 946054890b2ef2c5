/*
 * Plays a round for user 15 and checks the busy state: a picture click or the instructions button
 * sets wait and disables the instructions button until it ends.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayScreenTest extends FrameTest {

	PlayScreenTest() {
		super(15);
	}

	@BeforeAll
	void play() throws Exception {
		onEdt(f.playb::doClick);
	}

	@BeforeEach
	void nothingPlaying() throws Exception {
		// Each test starts with a picture moving and nothing busy, so one test's response can't
		// leak into the next.
		nextMovingPicture();
		until(() -> !f.wait && f.instructions1b.isEnabled(), 10000);
	}

	@Test
	void pictureClickSaysItsSolidAndOtherClicksWait() throws Exception {
		int moving = f.movingpicture;
		// moving % 6 + 1 gives another of pictures 1 to 6: 6 gives 1, 3 gives 4.
		int other = moving % 6 + 1;
		click(f.pictureLabel[f.solidofLabel[other]][f.siraInsolidofLabel[other]]);
		until(() -> f.wait && !f.instructions1b.isEnabled(), 2000);
		assertEquals(other, f.Thepic);
		click(f.boxLabel[f.solidofmovingpicture]);
		assertFalse(f.boxisclicked);
		until(() -> !f.wait && f.instructions1b.isEnabled(), 5000);
	}

	@Test
	void instructionsDisableTheButtonWhilePlaying() throws Exception {
		onEdt(f.instructions1b::doClick);
		until(() -> f.wait && !f.instructions1b.isEnabled(), 2000);
		until(() -> !f.wait && f.instructions1b.isEnabled(), 5000);
	}
}
