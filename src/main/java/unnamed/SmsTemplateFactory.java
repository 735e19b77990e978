package unnamed;

/**
 * Factory for the screen that picks the message to send
 */
public final class SmsTemplateFactory extends BaseScreen {

    public final String getScreenName() {
        return "SmsTemplateScreen";
    }

    public final Displayable createScreen() {
        // Passes this factory as both creator and parent of the new screen.
        return new SmsTemplateScreen(this, this);
    }
}
