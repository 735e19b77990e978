package unnamed;

/**
 * Factory for the popup shown for a selected contact
 */
public final class SelectContactPopupFactory extends BaseScreen {

    public final String getScreenName() {
        return "SelectContactPopup";
    }

    public final Displayable createScreen() {
        // Passes this factory as both creator and parent of the new screen.
        return new ContactDetailScreen(this, this);
    }
}
