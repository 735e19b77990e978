/*
 * ScreenManager finds this factory by the name LanguageSelectScreen and calls createScreen on
 * every opening, so each showing gets a new screen.
 */
package unnamed;

/**
 * Factory for the language selection
 */
public final class LanguageSelectFactory extends BaseScreen {

    public final String getScreenName() {
        return "LanguageSelectScreen";
    }

    public final Displayable createScreen() {
        return new LanguageSelectScreen(this, this);
    }
}
