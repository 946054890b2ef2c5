/*
 * Stand-in for EnLoader, the loader program of the larger suite, which is not in this repository.
 * It prints, on one line, the app that handed control back and the six values it was given, and
 * ends.
 */
public class EnLoader {

	public static void main(String[] args) {
		StringBuilder line = new StringBuilder("EnLoader: app=" + (args.length > 0 ? args[0] : ""));
		for (String name : new String[] {"lvl", "case", "page", "choice", "fromwhereLoader", "usr"})
			line.append(' ').append(name).append('=').append(System.getProperty(name, "0"));
		System.out.println(line);
	}
}
