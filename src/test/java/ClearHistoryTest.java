import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ClearHistoryTest {

	static final int USR = 13;

	@Test
	void clearHistoryShowsZerosNextTime() throws Exception {
		NewFrame f = Frames.open(USR);
		Files.writeString(Frames.history(USR).toPath(), "1,1\n2,1\n3,3\n4,0\n5,5\n6,2\n");
		Frames.onEdt(f.historyb::doClick);
		Frames.onEdt(f.newhistoryb::doClick);
		Frames.onEdt(f.historyb::doClick);
		for (int i = 1; i < 7; i++) {
			assertEquals("0 / 0 ", f.numsuccessLabel[i].getText());
			assertEquals(0, f.tries[i] + f.successes[i]);
		}
		Frames.close(f, USR);
	}
}
