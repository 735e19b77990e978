package unnamed;

public final class HelpScreenFactory extends BaseScreen {

    public final String getScreenName() {
        return "#HELP_SCREEN*";
    }

    public final Displayable createScreen() {
        // Builds a HelpScreen with this factory as both creator and parent.
        return new HelpScreen(this, this);
    }
}
