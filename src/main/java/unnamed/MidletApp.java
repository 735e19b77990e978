package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Base of the application's MIDlet: keeps the running instance and its screen manager.
 */
public abstract class MidletApp extends MIDlet {
	/** The running MIDlet, set when it is constructed. */
	public static MidletApp DAISY_MIDLET_INSTANCE;

	/** Opens the registered screens by name. */
	public ScreenManager screenManager;

	protected MidletApp() {
		DAISY_MIDLET_INSTANCE = this;
	}

	/** The MIDlet-Version property, null if the MIDlet has none. */
	public String getMidletVersion() {
		return getAppProperty("MIDlet-Version");
	}

	/** Redeclared so that classes of this package (ScreenForm) may end the application. */
	protected abstract void destroyApp(boolean unconditional);
}
