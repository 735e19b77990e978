/*
 * Names the contact edit screen and builds an EditContactScreen, with this factory as creator and
 * parent.
 */
package unnamed;

/**
 * Factory for editing saved information
 */
public final class EditContactFactory extends BaseScreen {

    public final String getScreenName() {
        return "EditContactScreen";
    }

    public final Displayable createScreen() {
        return new EditContactScreen(this, this);
    }
}
