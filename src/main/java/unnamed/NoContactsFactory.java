package unnamed;

/**
 * Factory for the popup shown when there are no contacts yet
 */
public final class NoContactsFactory extends BaseScreen {

    public final String getScreenName() {
        return "NoContactsPopup";
    }

    public final Displayable createScreen() {
        // Passes this factory as both creator and parent of the new screen.
        return new NoContactsScreen(this, this);
    }
}
