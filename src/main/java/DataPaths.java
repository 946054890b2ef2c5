import java.io.File;

/**
 * Where the program's data files lie: relative to the working directory, the project's root,
 * like the pictures and sounds.
 */
class DataPaths {

	// Resolves the name against the working directory and creates its missing parent folders,
	// so that the first write of the file succeeds.
	static File getDataFile(String name) {
		// Made absolute so a bare name still has a parent, not null.
		File file = new File(name).getAbsoluteFile();
		file.getParentFile().mkdirs();
		return file;
	}
}
