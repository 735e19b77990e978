package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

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

    /** Where item's content was last painted. */
    private static int top(Action item) {
        return ((Integer) Phone.field(Action.class, "contentY", item)).intValue();
    }

    @Test
    public void helpAndBackRestoreTheFocusedEntry() {
        Phone.choose("Help");
        final ItemScreen help = Phone.screen();
        assertTrue(help instanceof MainMenuScreen);
        final Action intro = (Action) ((Vector) Phone.field(ItemScreen.class, "items", help)).elementAt(0);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return top(help.getFocused()) > 0;
            }
        });
        // the focused help text is the list's first focusable item: UP scrolls the intro above it into view
        Phone.key(Canvas.UP);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return top(intro) >= ((Action) Phone.field(ItemScreen.class, "titleLabel", help)).itemHeight;
            }
        });
        Phone.keys(Canvas.DOWN, 3);
        assertEquals("Back", Phone.focused());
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
