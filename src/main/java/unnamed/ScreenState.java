package unnamed;

/**
 * Navigation state kept between two showings of a screen.
 */
public class ScreenState {
	/** The selection saved when the screen was left. */
	public int selectedIndex;
	/**
	 * How the next screen starts: -1 plain, -2 first item, -3 last item, -4 restore the saved
	 * selection, -5 the command button.
	 */
	public int transition;
}
