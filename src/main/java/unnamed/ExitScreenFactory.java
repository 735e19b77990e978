/*
 * Names the exit screen and builds an ExitScreen, with itself as creator and parent.
 */
package unnamed;

public final class ExitScreenFactory extends BaseScreen {

    public final String getScreenName() {
        return "ExitScreen";
    }

    public final Displayable createScreen() {
        return new ExitScreen(this, this);
    }
}
