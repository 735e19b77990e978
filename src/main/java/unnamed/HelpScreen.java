package unnamed;

import de.vcbasic.smsart.Main;

public final class HelpScreen extends CommandScreen 
{
	public HelpScreen(HelpScreenFactory helpScreenFactory, BaseScreen parent) {
		super(StringTable.get(166), parent,
				Styles.mainMenuScreen
			);

		addLabel(StringTable.get(106),
				Styles.impressumMedium);

		addLabel(StringTable.get(107),
				true,
				Styles.impressumSmall);
		
		addCommand(backCommand, true);
	}
	
	// SCREEN METHODS
	/** Register actions to commands.  
	 * 
	 * @param command the command event performed by the user.
	 */
	public final void onCommand(Command command, Action action) {
		// back to the main menu
		if (command == backCommand) {
			Main.instance.requestScreenChange("#MAIN_MANU*", -4);
		}
	}
}
