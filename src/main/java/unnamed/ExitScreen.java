/*
 * Shows a text label and two main-style buttons. Choosing the first button asks Main to change to
 * "#MAIN_MANU*". Any other command or item, the second button included, builds a new ScreenForm
 * instead.
 */
package unnamed;

import de.vcbasic.smsart.Main;

public final class ExitScreen extends CommandScreen
{
	private final Action mainMenuItem;

	public ExitScreen(ExitScreenFactory data, BaseScreen ownerScreen)
	{
	    super(StringTable.get(102), ownerScreen, Styles.mainMenuScreen);
	    super.addLabel(StringTable.get(101), false, Styles.impressumMedium);
	    mainMenuItem = super.addLabel(StringTable.get(51), true, Styles.mainButton);
	    super.addLabel(StringTable.get(53), true, Styles.mainButton);
	}

	public final void onCommand(Command cmd, Action item)
	{
	    if (item == mainMenuItem) {
        	Main.instance.requestScreenChange("#MAIN_MANU*", -4);
    		return;
	    }
	    ScreenForm screen = new ScreenForm();
	    // Existing content is shown through its owner's layout, otherwise initForm runs.
	    if (screen.content != null) {
        	Layout view = Layout.getLayout(screen.owner);
        	if (view != null) {
            	    // When the owner has no Layout, nothing is shown and the method just returns.
            	    view.show((Displayable) screen);
        	}
    	    }
    	    else {
		screen.initForm();
        	return;
        }
	}
}
