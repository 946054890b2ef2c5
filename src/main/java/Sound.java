import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Plays the game's WAV clips.
 */
class Sound {

	// Starts the clip and returns at once; the callers sleep for its length. Where the file or an
	// audio line can't be had, it says so and the game goes on silent.
	static void play(String path) {
		// The stream may close after open, as a Clip loads its data then.
		try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(path))) {
			Clip clip = AudioSystem.getClip();
			clip.open(in);
			// Closing on STOP frees the line once the clip ends.
			clip.addLineListener(e -> {
				if (e.getType() == LineEvent.Type.STOP)
					clip.close();
			});
			clip.start();
		} catch (Exception e) {
			System.err.println("Sound " + path + " not played: " + e);
		}
	}
}
