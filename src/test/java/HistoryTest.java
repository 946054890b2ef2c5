/*
 * Checks user 12's history view: success-over-tries labels, bars colored and sized by rate, a
 * missing or empty file rewritten as six 0,0 rows, and one file shared by writes and reads.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class HistoryTest extends FrameTest {

	HistoryTest() {
		super(12);
	}

	@Test
	void showsSuccessesOfTriesAndBars() throws Exception {
		// Spaces around the numbers are read too: row one, 4 tries and 3 successes, shows 3 / 4
		// and a red bar; row two, 2 of 2, yellow.
		Files.writeString(history(usr).toPath(), "4,3\n 2 , 2 \n0,0\n0,0\n0,0\n0,0\n");
		onEdt(f.historyb::doClick);
		assertEquals("3 / 4 ", f.numsuccessLabel[1].getText());
		assertEquals("2 / 2 ", f.numsuccessLabel[2].getText());
		assertEquals("0 / 0 ", f.numsuccessLabel[3].getText());
		assertEquals(Color.red, f.triesPanel[1].getBackground());
		// 3 of 4 gives a success bar 0.75 as wide as the tries bar.
		assertEquals((int) (0.75f * f.triesPanel[1].getWidth()), f.successPanel[1].getWidth());
		assertEquals(Color.yellow, f.triesPanel[2].getBackground());
		assertEquals(f.triesPanel[2].getWidth(), f.successPanel[2].getWidth());
		// A row with no tries keeps its success bar off screen, at negative x.
		assertTrue(f.successPanel[3].getX() < 0);
	}

	@Test
	void missingOrEmptyFileIsResetToZeros() throws Exception {
		for (boolean empty : new boolean[] {false, true}) {
			Files.writeString(history(usr).toPath(), "5,1\n");
			onEdt(f.historyb::doClick);
			if (empty)
				Files.writeString(history(usr).toPath(), "");
			else
				history(usr).delete();
			onEdt(f.historyb::doClick);
			assertEquals(Collections.nCopies(6, "0,0"), lines(usr));
			assertEquals("0 / 0 ", f.numsuccessLabel[1].getText());
		}
	}

	@Test
	void callersReadAndWriteTheSameFile() throws Exception {
		f.tries[4] = 7;
		f.successes[4] = 5;
		f.writeHistoryFile(7);
		// Row 4 goes to the file's fourth line, index 3.
		assertEquals("7,5", lines(usr).get(3));
		f.tries[4] = 0;
		f.readHistoryFile();
		assertEquals(7, f.tries[4]);
	}
}
