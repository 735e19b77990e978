package unnamed;

/**
 * The model screen representing the main menu.
 * 
 *
 */
public final class MainMenuFactory extends BaseScreen {
	public final String getScreenName() {
		// Other screens return to the main menu by this exact string, as SmsTemplateScreen does.
		return "#MAIN_MANU*";
	}

	public final View createScreen() {
		return new MainMenuContent(this, this);
	}
}
