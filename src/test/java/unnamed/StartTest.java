package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import de.vcbasic.smsart.Main;

public class StartTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    @Test
    public void startReachesMainMenuWithItsEntries() {
        assertEquals("Picture SMS", Phone.screen().getTitle());
        assertEquals("Send SMS|Contacts|Language|Help|About|Exit|", Phone.entries());
    }

    @Test
    public void helpAndBackRestoreTheFocusedEntry() {
        Phone.choose("Help");
        assertTrue(Phone.screen() instanceof MainMenuScreen);
        Phone.soft("Back");
        assertTrue(Phone.screen() instanceof MainMenuContent);
        assertEquals("Help", Phone.focused());
    }

    @Test
    public void backCommandGetsAnOnScreenButtonThatActsAsTheCommand() {
        Phone.choose("About");
        Phone.keys(Canvas.DOWN, 10);
        assertEquals(-1, Phone.screen().getSelectedIndex());
        assertEquals("Back", Phone.focused());
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.screen() instanceof MainMenuContent);
        assertEquals("About", Phone.focused());
    }

    @Test
    public void transitionsSelectFirstLastSavedOrTheCommandButton() {
        Main.instance.requestScreenChange("ExitScreen", -3);
        assertEquals("Yes", Phone.focused());
        Main.instance.requestScreenChange("ExitScreen", -2);
        assertEquals("Main menu", Phone.focused());
        Main.instance.requestScreenChange("#HELP_SCREEN*", -5);
        assertEquals("Back", Phone.focused());
        Main.instance.requestScreenChange("#MAIN_MANU*", -2);
        Phone.choose("Language");
        Phone.soft("Cancel");
        assertEquals("Send SMS", Phone.focused());
        Main.instance.requestScreenChange("#MAIN_MANU*", -4);
        assertEquals("Language", Phone.focused());
    }
}
