package unnamed;

import de.vcbasic.smsart.Main;

/**
 * Select a contact from the saved address book, or add a new one
 */
final class ContactSelectScreen extends CommandScreen {

    private final Main app = Main.instance;
    private final Command mainMenuCommand = new Command(StringTable.get(49), Command.BACK, 1);
    private final ContactStore contactStore;
    private Action selectNewContactItem;

    public ContactSelectScreen(ContactSelectFactory creator, BaseScreen parent) {
        super(StringTable.get(57), parent, Styles.mainMenuScreen);
        contactStore = app.savings.contactStore;

        // populate the list
        // Each non-null saved contact gets one selectable label with its name, in store
        // order.
        for (int i=0; i<contactStore.size(); i++) {
            ContactData savedInfo = contactStore.get(i);
            if (savedInfo != null) {
                String label = savedInfo.name;
                addLabel(label, true, Styles.mainButton);
            }
        }

        // add ADD NEW item to the list
        selectNewContactItem = addLabel(StringTable.get(56), true, Styles.mainButton);

        addCommand(mainMenuCommand);
    }

    public final void onCommand(Command command, Action action) {
        if (command == selectCommand) {
            if (action == selectNewContactItem) {
                // create a new named entry
                showScreen("SelectNewContactPopup", -1);
            } else {
                // view or edit saved data for this choice
                contactStore.selectIndex(getSelectedIndex());
                showScreen("SelectContactPopup", -1);
            }
        } else if (command == mainMenuCommand) {
            showScreen("#MAIN_MANU*", -1);
        }
    }
}
