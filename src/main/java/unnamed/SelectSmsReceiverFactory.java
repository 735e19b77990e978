/*
 * Names the SMS receiver selection popup and builds it, with this factory as creator and parent.
 */
package unnamed;

public final class SelectSmsReceiverFactory extends BaseScreen {

    public final String getScreenName() {
        return "SelectSmsReceiverPopup";
    }

    public final Displayable createScreen() {
        return new SelectSmsReceiverPopup(this, this);
    }
}
