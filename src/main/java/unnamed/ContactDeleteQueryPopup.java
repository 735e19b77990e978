/*
 * Shows a question naming the store's current contact, with yes and no buttons; both choices
 * return to the contacts list, and yes first removes that contact and persists the savings.
 */
package unnamed;

import de.vcbasic.smsart.Main;

/**
 * Asks whether the current contact is to be deleted, and deletes it.
 */
final class ContactDeleteQueryPopup extends CommandScreen {
    private final ContactStore contactStore = Main.instance.savings.contactStore;
    private final Action yesItem;
    private final Action noItem;

    public ContactDeleteQueryPopup(ContactDeleteQueryFactory model, BaseScreen parent) {
        super(StringTable.get(190), parent, Styles.mainMenuScreen);
        ContactData contact = contactStore.current;
        // A missing contact or name puts an empty string in place of the ##NAME## marker.
        String name = contact != null && contact.name != null ? contact.name : "";
        addLabel(TextWrapper.replaceAll(StringTable.get(105), "##NAME##", name), false,
                Styles.impressumMedium);
        yesItem = addLabel(StringTable.get(53), true, Styles.mainButton);
        noItem = addLabel(StringTable.get(164), true, Styles.mainButton);
    }

    public final void onCommand(Command command, Action item) {
        // Only the select command acts; any other command is ignored.
        if (command != selectCommand) {
            return;
        }
        if (item == yesItem) {
            ContactData contact = contactStore.current;
            if (contact != null) {
                // remove also clears current when it was this contact, and flush saves through
                // Main.
                contactStore.remove(contact);
                contactStore.flush();
            }
            showScreen("ContactsScreen", -1);
        } else if (item == noItem) {
            showScreen("ContactsScreen", -1);
        }
    }
}
