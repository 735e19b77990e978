/*
 * A popup with two entries: the first opens LoadFromPimScreen and the second NewContactScreen. The
 * cancel command returns to ContactsScreen, and any other command does nothing.
 */
package unnamed;

final class SelectNewContactScreen extends CommandScreen {
	/**
	 * Field initializers run right after the super constructor and in this order, so these two
	 * labels are added before anything in the constructor body.
	 */
	private final Action phoneBookItem = addLabel(StringTable.get(180), true, Styles.mainButton);
	private final Action newContactItem = addLabel(StringTable.get(182), true, Styles.mainButton);
	private final Command cancelCommand = new Command(StringTable.get(50), Command.CANCEL, 1);

	public SelectNewContactScreen(SelectNewContactFactory popup, BaseScreen ownerScreen) {
	    super(StringTable.get(181), ownerScreen, Styles.mainMenuScreen);
	    addCommand(cancelCommand);
	    // Preselects the first entry, the phone-book label.
	    setSelectedIndex(0);
	}

	public final void onCommand(Command cmd, Action actionItem) {
	    if (cmd == cancelCommand) {
        	showScreen("ContactsScreen", -1);
	    }
	    else if (cmd == selectCommand) {
        	// A select that lands on neither entry leaves the screen unchanged.
        	if (actionItem == phoneBookItem) {
            	    showScreen("LoadFromPimScreen", -1);
                }
        	else if (actionItem == newContactItem) {
            	    showScreen("NewContactScreen", -1);
        	}
	    }
	}
}
