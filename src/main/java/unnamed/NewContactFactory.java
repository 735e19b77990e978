/*
 * Names the screen "NewContactScreen" and creates a NewContactScreen as its view.
 */
package unnamed;

public final class NewContactFactory extends BaseScreen {
	public final String getScreenName() {
		return "NewContactScreen";
	}

	public final View createScreen() {
		return new NewContactScreen(this, this);
	}
}
