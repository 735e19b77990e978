package unnamed;

/**
 * Factory for the popup shown while a message is sent
 */
public final class SmsSendFactory extends BaseScreen {

    public final String getScreenName() {
        return "SmsSendingPopup";
    }

    public final Displayable createScreen() {
        // Passes this factory as both creator and parent of the new screen.
        return new SmsSendScreen(this, this);
    }
}
