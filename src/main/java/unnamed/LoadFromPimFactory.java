package unnamed;

/**
 * Factory for loading data from PIM
 */
public final class LoadFromPimFactory extends BaseScreen {

    public final String getScreenName() {
        return "LoadFromPimScreen";
    }

    public final Displayable createScreen() {
        // Passes this factory as both creator and parent of the new screen.
        return new ContactListScreen(this, this);
    }
}
