/*
 * Collects a name and a phone number for a new contact and stores them through the app's contact
 * store. The save button copies both fields into the draft, then saves and flushes it only when at
 * least one field has non-blank text. It returns to ContactsScreen either way, and the cancel
 * command also returns there.
 */
package unnamed;

import de.vcbasic.smsart.Main;

import javax.microedition.lcdui.TextField;

final class NewContactScreen extends CommandScreen {
	private final Main app = Main.instance;
	private TextFieldItem nameField;
	private TextFieldItem phoneField;
	private final ContactStore contactStore = app.savings.contactStore;
	/**
	 * There is one draft per screen instance, and every save on this screen passes this same
	 * object to the store.
	 */
	private final ContactData contactDraft = new ContactData();
	private Action saveItem;
	private final Command cancelCommand;

	public NewContactScreen(NewContactFactory model, BaseScreen ownerScreen) {
	    super(StringTable.get(171), ownerScreen, Styles.mainMenuScreen);
	    cancelCommand = new Command(StringTable.get(50), Command.BACK, 1);
	    nameField = new TextFieldItem(StringTable.get(97), "", 100, TextField.ANY);
	    attach(nameField, Styles.mainTextField);
	    phoneField = new TextFieldItem(StringTable.get(98), "", 100, TextField.PHONENUMBER);
	    attach(phoneField, Styles.mainTextField);
	    saveItem = addLabel(StringTable.get(99), true, Styles.mainButton);
	    addCommand(cancelCommand);
	}

	public final void onCommand(Command cmd, Action actionItem) {
	    if (actionItem == saveItem) {
        	contactDraft.name = nameField.getText();
        	contactDraft.phone = phoneField.getText();
        	// Blank input is skipped, e.g. a name of "  " and a phone of "" both trim to empty, so
        	// nothing is stored.
        	if ((contactDraft.name.trim().length() > 0) || (contactDraft.phone.trim().length() > 0)) {
            	    contactStore.current = contactDraft;
            	    contactStore.save(contactDraft);
            	    contactStore.flush();
            	    showScreen("ContactsScreen", -1);
        	}
    		else {
            	    showScreen("ContactsScreen", -1);
    		}
	    }
	    else {
		if (cmd == cancelCommand) {
                    showScreen("ContactsScreen", -1);
		}
	    }
	}
}
