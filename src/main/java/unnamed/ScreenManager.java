package unnamed;

/**
 * Opens screens by name: a table of name -> BaseScreen.
 */
public final class ScreenManager {
	private final SimpleHashMap screens = new SimpleHashMap();

	/** Registers the screen under its getScreenName(). */
	public void register(BaseScreen screen) {
		screens.put(screen.getScreenName(), screen);
	}

	/** Builds a new screen for the name and shows it. */
	public void changeScreen(String name, int transition) {
		BaseScreen screen = (BaseScreen) screens.get(name);
		screen.transition = transition;
		Layout.display.show(screen.createScreen());
	}
}
