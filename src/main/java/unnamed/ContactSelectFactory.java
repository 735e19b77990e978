package unnamed;

/**
 * Factory for the list of saved contacts
 */
public final class ContactSelectFactory extends BaseScreen {

    public final String getScreenName() {
        return "ContactsScreen";
    }

    public final Displayable createScreen() {
        // Passes this factory as both creator and parent of the new screen.
        return new ContactSelectScreen(this, this);
    }
}
