package unnamed;

/**
 * The exit path of the exit screen: initForm ends the application.
 */
public class ScreenForm {
	/** A screen to show instead of ending; none. */
	public Displayable content;
	/** The application to end. */
	public final MidletApp owner = MidletApp.DAISY_MIDLET_INSTANCE;

	/** Saves and ends the application. */
	public void initForm() {
		owner.destroyApp(true);
		owner.notifyDestroyed();
	}
}
