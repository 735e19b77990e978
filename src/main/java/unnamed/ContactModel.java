package unnamed;

public final class ContactModel extends BaseScreen {
	public final String getScreenName() {
		return "NewContactScreen";
	}

	public final View createScreen() {
		// Each call builds a new edit screen, with this model as both context and parent.
		return new ContactEditScreen(this, this);
	}
}
