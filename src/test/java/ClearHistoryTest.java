/*
 * Checks that after user 13's history is cleared, the next history view shows 0 / 0 and zero
 * counts in rows one to six.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ClearHistoryTest extends FrameTest {

	ClearHistoryTest() {
		super(13);
	}

	@Test
	void clearHistoryShowsZerosNextTime() throws Exception {
		Files.writeString(history(usr).toPath(), "1,1\n2,1\n3,3\n4,0\n5,5\n6,2\n");
		// Loads the counts first, so the clear must reset data already held by the frame.
		onEdt(f.historyb::doClick);
		onEdt(f.newhistoryb::doClick);
		onEdt(f.historyb::doClick);
		for (int i = 1; i < 7; i++) {
			assertEquals("0 / 0 ", f.numsuccessLabel[i].getText());
			assertEquals(0, f.tries[i] + f.successes[i]);
		}
	}
}
