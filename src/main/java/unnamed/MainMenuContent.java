/*
 * Builds the main menu as six selectable labels in a fixed order and opens the screen registered
 * under the matching name when one is selected. Each Action that addLabel returns is kept in a
 * field, so onCommand can find the chosen entry by identity. Every entry opens its screen with
 * transition -1.
 */
package unnamed;

/**
 * The main menu: send an SMS, contacts, language, help, about and exit.
 */
final class MainMenuContent extends CommandScreen {
    private final Action sendSmsItem;
    private final Action contactsItem;
    private final Action languageItem;
    private final Action helpItem;
    private final Action aboutItem;
    private final Action exitItem;

    public MainMenuContent(MainMenuFactory model, BaseScreen parent) {
        super(StringTable.get(55), parent, Styles.mainMenuScreen);
        sendSmsItem = addLabel(StringTable.get(54), true, Styles.mainButton);
        contactsItem = addLabel(StringTable.get(57), true, Styles.mainButton);
        languageItem = addLabel(StringTable.get(170), true, Styles.mainButton);
        helpItem = addLabel(StringTable.get(166), true, Styles.mainButton);
        aboutItem = addLabel(StringTable.get(167), true, Styles.mainButton);
        exitItem = addLabel(StringTable.get(102), true, Styles.mainButton);
    }

    public final void onCommand(Command command, Action item) {
        // Only the select command opens a screen; any other command leaves the menu as it is.
        if (command != selectCommand) {
            return;
        }
        // the screens opened here come back with -4, which restores this selection
        if (item == sendSmsItem) {
            showScreen("SelectSmsTypePopup", -1);
        } else if (item == contactsItem) {
            showScreen("ContactsScreen", -1);
        } else if (item == languageItem) {
            showScreen("LanguageSelectScreen", -1);
        } else if (item == helpItem) {
            showScreen("#HELP_SCREEN*", -1);
        } else if (item == aboutItem) {
            showScreen("AboutScreen", -1);
        } else if (item == exitItem) {
            // Exit also goes through a named screen rather than ending the MIDlet here.
            showScreen("ExitScreen", -1);
        }
    }
}
