/*
 * Lists each available language as a selectable label and focuses the one currently in use.
 * Choosing one switches the language, stores its name in the saved settings and saves, replaces
 * the SMS templates, rebuilds the shared commands and returns to the main menu. OK returns without
 * changing anything.
 */
package unnamed;

import de.vcbasic.smsart.Main;

/**
 * Select from a list of languages and reload the application if necessary
 */
public final class LanguageSelectScreen extends CommandScreen {

    private final Main app = Main.instance;
    private String[] languageNames;
    private Action[] languageItems;

    public LanguageSelectScreen(LanguageSelectFactory creator, BaseScreen parent) {
        super(StringTable.get(170), parent, Styles.mainMenuScreen);

        // build the language selection list
        addCommand(okCommand);
        String currentLanguage = app.language.current;
        languageNames = app.language.names;
        // There is one action per language name, in the same order, so an index links an item back
        // to its name.
        languageItems = new Action[languageNames.length];

        // populate list (select current language)
        for (int i = 0; i < languageNames.length; i++) {
            // look up the display label of this language
            String label = null;
            // The label is found by matching the language name against the first column of each
            // pair. If no pair matches, the label stays null.
            for (int j = 0; j < app.language.languageLabels.length; j++) {
                if (app.language.languageLabels[j][0].equals(languageNames[i])) {
                    label = app.language.languageLabels[j][1];
                    break;
                }
            }
            languageItems[i] = addLabel(label, true, Styles.mainButton);
            // Only the item whose name equals the current language gets focus.
            if (languageNames[i].equals(currentLanguage)) {focusItem(languageItems[i], false);}
        }
    }

    public final void onCommand(Command command, Action item) {
        // set selected language
        if (command == selectCommand) {
            // The selected item is matched by identity against the items built in the constructor.
            for (int i = 0; i < languageItems.length; i++) {
                if (languageItems[i] == item) {
                    app.language.select(languageNames[i]);
                    app.savings.languageName = languageNames[i];
                    app.save();
                    // The language is selected before the templates and commands are recreated.
                    app.smsData = new SmsTemplates(); // clear texts
                    CommandScreen.reinitCommands();
                    showScreen("#MAIN_MANU*", -1);
                }
            }
            // Select is fully handled here, so it never falls through to the OK check.
            return;
        }
        // done
        if (command == okCommand) {
            showScreen("#MAIN_MANU*", -1);
        }
    }
}
