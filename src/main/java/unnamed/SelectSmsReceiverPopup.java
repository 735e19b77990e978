package unnamed;

import de.vcbasic.smsart.Main;

/**
 * Asks for the receiver among the saved contacts. Without contacts it offers to add one.
 */
final class SelectSmsReceiverPopup extends CommandScreen {
    private final ContactStore contactStore = Main.instance.savings.contactStore;

    public SelectSmsReceiverPopup(SelectSmsReceiverFactory model, BaseScreen parent) {
        super(StringTable.get(104), parent, Styles.mainMenuScreen);
        // one entry per contact, in store order, so the selected index is the contact's index
        for (int i = 0; i < contactStore.size(); i++) {
            ContactData contact = contactStore.get(i);
            if (contact != null) {
                addLabel(contact.name, true, Styles.mainButton);
            }
        }
        addCommand(backCommand);
    }

    public void updateNavigation() {
        super.updateNavigation();
        // switched here, as a screen cannot switch while it is being created
        if (contactStore.size() == 0) {
            showScreen("NoContactsPopup", -1);
        }
    }

    public final void onCommand(Command command, Action item) {
        if (command == backCommand) {
            showScreen("#MAIN_MANU*", -4);
        } else if (command == selectCommand) {
            contactStore.selectIndex(getSelectedIndex());
            showScreen("SmsTemplateScreen", -1);
        }
    }
}
