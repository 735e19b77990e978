/*
 * Shows text fields for the name and phone of the store's current contact, prefilled from it, plus
 * a save label. Saving copies both fields into that contact object, saves the store and returns to
 * the contacts screen. Cancel returns without changing anything.
 */
package unnamed;

import de.vcbasic.smsart.Main;

import javax.microedition.lcdui.TextField;

/**
 * Edit saved data
 */
final class EditContactScreen extends CommandScreen {

    private final Command cancelCommand = new Command(StringTable.get(50), Command.BACK, 1);
    private final Main app = Main.instance;
    private final ContactStore contactStore;
    private final ContactData contact;
    private Action saveItem;
    private TextFieldItem nameField;
    private TextFieldItem phoneField;

    /**
     * Create a screen to edit a contact
     */
    public EditContactScreen(EditContactFactory creator, BaseScreen parent) {
        super(StringTable.get(100), parent, Styles.mainMenuScreen);
        contactStore = app.savings.contactStore;
        // contactStore.current must already be set before this screen is built, because its name
        // and phone fill the fields.
        contact = contactStore.current;
        nameField = new TextFieldItem(StringTable.get(97), contact.name, 100, TextField.ANY);
        attach(nameField, Styles.mainTextField);
        phoneField = new TextFieldItem(StringTable.get(98), contact.phone, 100, TextField.PHONENUMBER);
        attach(phoneField, Styles.mainTextField);
        saveItem = addLabel(StringTable.get(99), true, Styles.mainButton);
        addCommand(cancelCommand);
    }

    /**
     * Event handler
     */
    public final void onCommand(Command command, Action item) {
        // The save label is checked before the command. Choosing it writes both fields into the
        // shared contact object and persists the store before leaving.
        if (item == saveItem) {
            contact.name = nameField.getText();
            contact.phone = phoneField.getText();
            contactStore.save();
            showScreen("ContactsScreen", -1);
        } else if (command == cancelCommand) {
            // Cancel leaves the contact as it was, because the fields are only copied back on
            // save.
            showScreen("ContactsScreen", -1);
        }
    }
}
