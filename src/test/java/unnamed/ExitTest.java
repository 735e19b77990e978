/*
 * From Exit, Main menu goes back to MainMenuContent. Yes ends the MIDlet, shown when the
 * emulator's bridge no longer has a context for Main.instance.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import de.vcbasic.smsart.Main;

public class ExitTest {

    @Test
    public void exitScreenReturnsToMainMenuOrEndsTheMidlet() {
        Phone.start();
        Phone.choose("Exit");
        Phone.choose("Main menu");
        assertTrue(Phone.screen() instanceof MainMenuContent);
        Phone.choose("Exit");
        assertNotNull(MIDletBridge.getMIDletContext(Main.instance));
        Phone.choose("Yes");
        assertNull(MIDletBridge.getMIDletContext(Main.instance));
    }
}
