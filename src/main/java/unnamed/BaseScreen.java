package unnamed;

/**
 * A registered screen: its name and a factory that builds a new screen each time it is opened.
 */
public abstract class BaseScreen extends ScreenState {
	public abstract String getScreenName();

	public abstract Displayable createScreen();
}
