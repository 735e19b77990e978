package unnamed;

final class SelectNewContactScreen extends CommandScreen {
	private final Action emptyItem = addLabel(StringTable.get(180), true, Styles.mainButton);
	private final Action newContactItem = addLabel(StringTable.get(182), true, Styles.mainButton);
	private final Command backCommand4 = new Command(StringTable.get(50), 3, 1);

	public SelectNewContactScreen(SelectNewContactFactory popup, BaseScreen ownerScreen) {
	    super(StringTable.get(181), ownerScreen, Styles.mainMenuScreen);
	    addCommand(backCommand4);
	    // Preselects the first entry, the phone-book label.
	    setSelectedIndex(0);
	}

	public final void onCommand(Command cmd, Action actionItem) {
	    if (cmd == backCommand4) {
        	showScreen("ContactsScreen", -1);
	    }
	    else if (cmd == selectCommand) {
        	// emptyItem is the phone-book label.
        	if (actionItem == emptyItem) {
            	    showScreen("LoadFromPimScreen", -1);
                }
        	else if (actionItem == newContactItem) {
            	    showScreen("NewContactScreen", -1);
        	}
	    }
	}
}
