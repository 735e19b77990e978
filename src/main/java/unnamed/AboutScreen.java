/*
 * Builds the about screen: title, a large heading, a version line when MIDlet version text exists,
 * a medium label, the logo when it loaded, and a closing small label. Its back command asks Main
 * to change to "#MAIN_MANU*".
 */
package unnamed;

import de.vcbasic.smsart.Main;

import javax.microedition.lcdui.Image;

public final class AboutScreen extends CommandScreen
{
    /**
     * Field initializers run once the super constructor returns and before the rest of the
     * constructor, so both values are ready when it tests them. A null image or version just
     * leaves that item out.
     */
    private final Image logoImage = ListNode.loadImage("/vcbLogo.png");
    private final String midletVersion  = MidletApp.DAISY_MIDLET_INSTANCE.getMidletVersion();

    public AboutScreen(AboutFactory model, BaseScreen ownerScreen)
    {
        super(StringTable.get(167), ownerScreen, Styles.mainMenuScreen);
        super.addLabel(StringTable.get(176), Styles.impressumBig);
        if (this.midletVersion != null) {
            String text = StringTable.get(179) + " " + this.midletVersion;
            super.addLabel(text, Styles.impressumSmall);
        }
        super.addLabel(StringTable.get(178), Styles.impressumMedium);
        if (this.logoImage != null) {
            ImageItem item = new ImageItem(null, logoImage, 1, null);
            super.appendItemChecked(
            	item, false, Styles.impressumLogo);
        }
        super.addLabel(StringTable.get(177), Styles.impressumSmall);
        super.addCommand(backCommand, true);
    }

    public final void onCommand(Command cmd, Action item)
    {
	// Only the back command acts; any other command is ignored.
	if (cmd == backCommand)
	    Main.instance.requestScreenChange("#MAIN_MANU*", -4);
    }
}
