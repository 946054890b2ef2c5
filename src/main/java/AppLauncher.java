import java.io.File;

/**
 * Hands control back to the loader program of the suite.
 */
class AppLauncher {

	// Starts the loader (main class EnLoader) in a new JVM with the same java and class path, the
	// values received at start under the names NewFrame reads them by and the app's name, then
	// ends this program.
	static void returnToEnLoaderAndExit(Class<?> app, int lvl, int case1, int page, int choice,
			int fromwhereLoader, int usr) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// start doesn't wait for the loader; with inheritIO it writes to this program's own output
		// and errors.
		new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dlvl=" + lvl, "-Dcase=" + case1, "-Dpage=" + page, "-Dchoice=" + choice,
				"-DfromwhereLoader=" + fromwhereLoader, "-Dusr=" + usr,
				"EnLoader", app.getSimpleName()).inheritIO().start();
		System.exit(0);
	}
}
