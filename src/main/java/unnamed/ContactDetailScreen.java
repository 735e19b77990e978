/*
 * Shows the name of the contact store's current contact above edit and delete buttons, and routes
 * each choice to another screen by name. The contact is read once, in the constructor, so the
 * screen shows whichever contact was current when it was built.
 */
package unnamed;

import de.vcbasic.smsart.Main;

final class ContactDetailScreen extends CommandScreen {
    private final Action editItem;
    private final Action deleteItem;
    private final Main app = Main.instance;
    private final ContactStore contactStore;
    private final ContactData contact;

    public ContactDetailScreen(SelectContactPopupFactory factory, ScreenState navState) {
        super(StringTable.get(193), navState, Styles.mainMenuScreen);
        contactStore = this.app.savings.contactStore;
        contact = contactStore.current;
        String template = StringTable.get(192);
        // When the store has no current contact, "ERROR" is put into the template in place of the
        // name.
        String name = "ERROR";
        if (this.contact != null) {
            name = this.contact.name;
        }

        this.addLabel(TextWrapper.replaceAll(template, "##NAME##", name), false, Styles.simpleGreenText);
        this.editItem = this.addLabel(StringTable.get(191), true, Styles.mainButton);
        this.deleteItem = this.addLabel(StringTable.get(190), true, Styles.mainButton);
        this.addCommand(backCommand);
    }

    /**
     * Items other than the two buttons, and commands other than back and select, do nothing.
     */
    public final void onCommand(Command command, Action item) {
        if (command == backCommand) {
            this.showScreen("ContactsScreen", -1);
        } else if (command == selectCommand) {
            if (item == this.editItem) {
                this.showScreen("EditContactScreen", -1);
            } else if (item == this.deleteItem) {
                this.showScreen("ContactDeleteQueryPopup", -1);
            }
        }

    }
}
