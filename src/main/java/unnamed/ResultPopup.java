/*
 * Shows one unselectable line telling whether the last send succeeded, plus a single button back
 * to the main menu.
 */
package unnamed;

import de.vcbasic.smsart.Main;

/**
 * Tells whether the message was sent.
 */
final class ResultPopup extends CommandScreen {
    private final Action mainMenuItem;

    public ResultPopup(ResultPopupFactory model, BaseScreen parent) {
        super(StringTable.get(165), parent, Styles.mainMenuScreen);
        // smsSendingResult picks string 168 when true and 169 when false.
        int text = Main.instance.smsSendingResult ? 168 : 169;
        addLabel(StringTable.get(text), false, Styles.impressumMedium);
        mainMenuItem = addLabel(StringTable.get(51), true, Styles.mainButton);
    }

    public final void onCommand(Command command, Action item) {
        if (command == selectCommand && item == mainMenuItem) {
            showScreen("#MAIN_MANU*", -1);
        }
    }
}
