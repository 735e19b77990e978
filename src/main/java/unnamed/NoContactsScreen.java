/*
 * Shows a message for an empty contact list with two buttons. The main-menu button leads to one
 * screen; every other item or command leads to the new-contact popup.
 */
package unnamed;

import de.vcbasic.smsart.Main;

public final class NoContactsScreen extends CommandScreen {
    private final Action mainMenuItem;

    public NoContactsScreen(NoContactsFactory factory, ScreenState navState) {
        super(StringTable.get(173), navState, Styles.mainMenuScreen);
        this.addLabel(StringTable.get(172), false, Styles.impressumMedium);
        this.mainMenuItem = this.addLabel(StringTable.get(51), true, Styles.mainButton);
        // This button is not kept in a field, so onCommand reaches it through the else branch.
        this.addLabel(StringTable.get(53), true, Styles.mainButton);
    }

    public final void onCommand(Command command, Action item) {
        // Any other item, or a null item, opens the SelectNewContactScreen.
        if(item == this.mainMenuItem){
            Main.instance.requestScreenChange("#MAIN_MANU*", -4);
        }else{
            Main.instance.requestScreenChange("SelectNewContactPopup", -4);
        }
    }
}
