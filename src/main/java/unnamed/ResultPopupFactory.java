package unnamed;

/**
 *
 * Show result of SMS message dispatch
 */
public final class ResultPopupFactory extends BaseScreen {

    public final String getScreenName() {
        return "ResultPopup";
    }

    public final Displayable createScreen() {
        // Passes this factory as both creator and parent of the popup.
        return new ResultPopup(this, this);
    }
}
