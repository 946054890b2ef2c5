import javax.swing.SwingUtilities;

/**
 * The program's start: opens the game's window on the choices screen. The window reads the
 * loader's values (-Dlvl, -Dcase, -Dpage, -Dchoice, -DfromwhereLoader, -Dusr) itself.
 */
public class Kgeometry2 {

	public static void main(String[] args) {
		// The window is built on the event thread; main returns at once.
		SwingUtilities.invokeLater(NewFrame::new);
	}
}
