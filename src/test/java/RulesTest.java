/*
 * Draws a round 500 times for user 17 and checks that each picture's solid lies in 1 to 6, no
 * solid comes up more than twice, and two pictures of one solid get different siraInsolidofLabel
 * values in 1 to 5.
 */
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules a round rests on, over many draws. */
class RulesTest extends FrameTest {

	RulesTest() {
		super(17);
	}

	@Test
	void noSolidIsDrawnMoreThanTwice() {
		for (int n = 0; n < 500; n++) {
			f.definethepictures();
			int[] count = new int[7];
			for (int p = 1; p < 7; p++) {
				int solid = f.solidofLabel[p];
				assertTrue(solid >= 1 && solid <= 6 && ++count[solid] <= 2);
			}
		}
	}

	@Test
	void aRepeatedSolidShowsAnotherView() {
		for (int n = 0; n < 500; n++) {
			f.definethepictures();
			// Needs solidofLabel from the draw above.
			f.definesirainsolid();
			for (int p = 1; p < 7; p++) {
				assertTrue(f.siraInsolidofLabel[p] >= 1 && f.siraInsolidofLabel[p] <= 5);
				for (int q = p + 1; q < 7; q++)
					if (f.solidofLabel[p] == f.solidofLabel[q])
						assertNotEquals(f.siraInsolidofLabel[p], f.siraInsolidofLabel[q]);
			}
		}
	}
}
