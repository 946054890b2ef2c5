/*
 * Plays a full round for user 14: one wrong box click, each of the six pictures into its solid's
 * box, then checks the history file. The ordered second test needs the screen the first leaves.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RoundTest extends FrameTest {

	RoundTest() {
		super(14);
	}

	@Test
	@Order(1)
	void wholeRoundCountsTriesAndSuccesses() throws Exception {
		onEdt(f.playb::doClick);
		assertTrue(!f.playb.isEnabled() && !f.homeb.isEnabled());
		int first = nextMovingPicture();
		int wrongSolid = f.solidofLabel[first];
		// solid % 6 + 1 is never the same solid, so this click is wrong and its try is written at
		// once.
		click(f.boxLabel[wrongSolid % 6 + 1]);
		assertEquals("1,0", lines(usr).get(wrongSolid - 1));
		until(() -> f.wait, 2000);
		until(() -> !f.wait, 10000);

		for (int n = 0; n < 6; n++) {
			int p = nextMovingPicture();
			int solid = f.solidofLabel[p];
			click(f.boxLabel[solid]);
			until(() -> f.pictureLabelhasmoved[p], 2000);
			int x = f.pictureLabel[solid][f.siraInsolidofLabel[p]].getX();
			assertTrue(x > f.boxLabel[solid].getX() && x < f.boxLabel[solid].getX() + f.boxwidth);
		}
		until(() -> f.playb.isEnabled() && f.homeb.isEnabled(), 10000);

		List<String> expected = new ArrayList<>();
		for (int solid = 1; solid < 7; solid++) {
			int pictures = 0;
			for (int p = 1; p < 7; p++)
				if (f.solidofLabel[p] == solid)
					pictures++;
			// Tries equal the solid's picture count, successes one fewer for the wrong click:
			// solid 3 with two pictures and the wrong click gives 2,1.
			expected.add(pictures + "," + (solid == wrongSolid ? pictures - 1 : pictures));
		}
		assertEquals(expected, lines(usr));
		// After the round ends, a box click must leave the file unchanged.
		click(f.boxLabel[f.solidofmovingpicture % 6 + 1]);
		assertEquals(expected, lines(usr));
	}

	@Test
	@Order(2)
	void homeGoesBackToTheChoicesScreen() throws Exception {
		onEdt(f.homeb::doClick);
		assertTrue(f.historyb.getX() > 0 && f.infoLabel.getX() > 0);
		assertTrue(f.boxLabel[1].getX() < 0 && f.homeb.getWidth() == 0);
	}
}
