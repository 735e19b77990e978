package unnamed;

import de.vcbasic.smsart.Main;

/**
 * Edit saved data
 */
final class EditContactScreen extends CommandScreen {

    private final Command cancelCommand = new Command(StringTable.get(50), 2, 1);
    private final Main app = Main.instance;
    private final ContactStore contactStore;
    private final ContactData contact;
    private Action saveItem;
    private TextFieldItem firstNameField;
    private TextFieldItem lastNameField;

    /**
     * Create a screen to edit a contact
     */
    public EditContactScreen(EditContactFactory creator, BaseScreen parent) {
        super(StringTable.get(100), parent, Styles.mainMenuScreen);
        contactStore = app.savings.contactStore;
        // Edits the contact selected in the store beforehand; it must not be null.
        contact = contactStore.current;
        firstNameField = new TextFieldItem(StringTable.get(97), contact.name, 100, 0);
        attach(firstNameField, Styles.mainTextField);
        lastNameField = new TextFieldItem(StringTable.get(98), contact.phone, 100, 3);
        attach(lastNameField, Styles.mainTextField);
        saveItem = addLabel(StringTable.get(99), true, Styles.mainButton);
        addCommand(cancelCommand);
    }

    /**
     * Event handler
     */
    public final void onCommand(Command command, Action item) {
        if (item == saveItem) {
            // Save copies both fields into the contact and persists the whole store before
            // leaving; cancel leaves the contact unchanged.
            contact.name = firstNameField.getText();
            contact.phone = lastNameField.getText();
            contactStore.save();
            showScreen("ContactsScreen", -1);
        } else if (command == cancelCommand) {
            showScreen("ContactsScreen", -1);
        }
    }
}
