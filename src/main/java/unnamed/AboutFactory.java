/*
 * Names the about screen for ScreenManager and builds a new one each time it is opened.
 */
package unnamed;

/**
 * Factory for the about screen
 */
public final class AboutFactory extends BaseScreen {

    public final String getScreenName() {
        return "AboutScreen";
    }

    public final Displayable createScreen() {
        return new AboutScreen(this, this);
    }
}
