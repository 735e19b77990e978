package unnamed;

/**
 * The model screen representing the main menu.
 * 
 *
 */
public final class MainMenuScreen4 extends BaseScreen {
	public final String getScreenName() {
		// Other screens return to the main menu by this exact string, as SmsSendScreen2 does.
		return "#MAIN_MANU*";
	}

	public final View createScreen() {
		return new MainMenuContent(this, this);
	}
}
