/*
 * Offers three SMS types as selectable labels. It stores the chosen index in
 * Main.instance.requestedSmsType and opens the receiver popup. Back returns to the main menu with
 * its saved selection.
 */
package unnamed;

import de.vcbasic.smsart.Main;

/**
 * Asks for the SMS type, then for the receiver.
 */
final class SelectSmsTypeScreen extends CommandScreen {
    /** The entries, in the order of the types 0, 1, 2. */
    private final Action[] typeItems = new Action[3];

    public SelectSmsTypeScreen(SelectSmsTypeFactory model, BaseScreen parent) {
        super(StringTable.get(103), parent, Styles.mainMenuScreen);
        // Strings 185, 184 and 183 go to types 0, 1 and 2, the order SmsTemplateScreen uses for
        // its title.
        typeItems[0] = addLabel(StringTable.get(185), true, Styles.mainButton);
        typeItems[1] = addLabel(StringTable.get(184), true, Styles.mainButton);
        typeItems[2] = addLabel(StringTable.get(183), true, Styles.mainButton);
        addCommand(backCommand);
    }

    public final void onCommand(Command command, Action item) {
        if (command == backCommand) {
            showScreen("#MAIN_MANU*", -4);
        } else if (command == selectCommand) {
            // The position in typeItems is the stored type; an unmatched item does nothing.
            for (int type = 0; type < typeItems.length; type++) {
                if (item == typeItems[type]) {
                    Main.instance.requestedSmsType = type;
                    showScreen("SelectSmsReceiverPopup", -1);
                    return;
                }
            }
        }
    }
}
