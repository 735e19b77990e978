/*
 * Drives the application on a phone harness and checks what reaches the screen: start() launches
 * it once for the class, and each test then presses keys, soft keys or asks Main for a screen
 * change, reading back the title, entries or focused item. Because every test shares that one
 * running application, navigating tests end with Back on the main menu. Some checks read private
 * fields by name through Phone.field. The drawing and text tests build their objects directly and
 * inspect pixels, line texts and line widths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import de.vcbasic.smsart.Main;

public class StartTest {

    /**
     * Runs once for all tests, so screen state carries over from one test to the next.
     */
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
        // Reads the private field contentY by name, so renaming that field breaks these tests at
        // run time.
        return ((Integer) Phone.field(Action.class, "contentY", item)).intValue();
    }

    @Test
    public void helpAndBackRestoreTheFocusedEntry() {
        Phone.choose("Help");
        final ItemScreen help = Phone.screen();
        assertTrue(help instanceof HelpScreen);
        final Action intro = (Action) ((Vector) Phone.field(ItemScreen.class, "items", help)).elementAt(0);
        // Waits until the focused item has been painted at a positive y, so that UP acts on a
        // laid-out screen.
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return top(help.getFocused()) > 0;
            }
        });
        // the focused help text is the list's first focusable item: UP scrolls the intro above it into view
        Phone.key(Canvas.UP);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // The intro counts as scrolled into view once its top sits at least one
                // title-label height down, below the title.
                return top(intro) >= ((Action) Phone.field(ItemScreen.class, "titleLabel", help)).itemHeight;
            }
        });
        // Three DOWN presses from the focused help text end on the Back button.
        Phone.keys(Canvas.DOWN, 3);
        assertEquals("Back", Phone.focused());
        Phone.soft("Back");
        assertTrue(Phone.screen() instanceof MainMenuContent);
        assertEquals("Help", Phone.focused());
    }

    @Test
    public void backCommandGetsAnOnScreenButtonThatActsAsTheCommand() {
        Phone.choose("About");
        // Ten DOWN presses run past the last entry; a selected index of -1 means focus has left
        // the list for the command button.
        Phone.keys(Canvas.DOWN, 10);
        assertEquals(-1, Phone.screen().getSelectedIndex());
        assertEquals("Back", Phone.focused());
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.screen() instanceof MainMenuContent);
        assertEquals("About", Phone.focused());
    }

    @Test
    public void transitionsSelectFirstLastSavedOrTheCommandButton() {
        // The second argument picks the focus as the asserts show: -3 gives the first item, -2 the
        // last, -5 the command button and -4 the saved one.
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

    @Test
    public void backgroundsAndBordersPaintTheColourAndWidthTheyAreBuiltWith() {
        Image image = Image.createImage(20, 10);
        Graphics g = image.getGraphics();
        new ColorRect(0xFF0000).paint(0, 0, 10, 10, g);
        new RectBorder(0x0000FF, 3).paint(0, 0, 10, 10, g);
        new ImageElement(0x00FF00, null, 3, 0, 0).paint(10, 0, 10, 10, g);
        int[] row = new int[20];
        // Row 5 crosses both halves: pixel 2 lies inside the 3-pixel blue border, pixel 3 is the
        // red fill just inside it, and pixel 15 is in the green element at x 10. The mask drops
        // alpha.
        image.getRGB(row, 0, 20, 0, 5, 20, 1);
        assertEquals(0x0000FF, row[2] & 0xFFFFFF);
        assertEquals(0xFF0000, row[3] & 0xFFFFFF);
        assertEquals(0x00FF00, row[15] & 0xFFFFFF);
    }

    private static String lines(LineBuffer lines) {
        StringBuffer texts = new StringBuffer();
        for (int i = 0; i < lines.list.count; i++) {
            texts.append(lines.list.elementAt(i)).append('|');
        }
        return texts.toString();
    }

    @Test
    public void textWrapsAtBlanksBreaksAndInsideWordsWithTheWidthOfEachLine() {
        Font font = Font.getDefaultFont();
        int ab = font.charWidth('a') + font.charWidth('b');
        int cd = font.charWidth('c') + font.charWidth('d');
        LineBuffer lines = new LineBuffer();
        // The width fits "ab " but not "ab cd", so the text breaks at the blank.
        TextWrapper.wrapText("ab cd", font, ab + font.charWidth(' '), 1000, lines, Integer.MAX_VALUE, 0);
        assertEquals("ab|cd|", lines(lines));
        assertEquals(cd, lines.widths.get(1));

        lines = new LineBuffer();
        // There is no blank here, so the word is split inside it, and each line keeps its own
        // measured width.
        TextWrapper.wrapText("abcd", font, ab + font.charWidth('c'), 1000, lines, Integer.MAX_VALUE, 0);
        assertEquals("ab|cd|", lines(lines));
        assertEquals(ab, lines.widths.get(0));
        assertEquals(cd, lines.widths.get(1));

        lines = new LineBuffer();
        // Two line breaks in a row yield an empty line between "ab" and "cd".
        TextWrapper.wrapText("ab\n\ncd", font, 1000, 1000, lines, Integer.MAX_VALUE, 0);
        assertEquals("ab||cd|", lines(lines));

        // the last line that is kept is marked with "...", shortened where line and marker don't fit
        int dots = font.stringWidth("...");
        TextWrapper.scrollText(font, 1000, "...", 0, 0, lines);
        assertEquals("ab...", lines.list.elementAt(0));
        TextWrapper.scrollText(font, cd + dots - 1, "...", 0, 2, lines);
        assertEquals("c...", lines.list.elementAt(2));
    }

    @Test
    public void labelIsLaidOutAgainInTheFontOfANewStyle() {
        TextLabel label = new TextLabel(null, "Help");
        label.setStyle(Styles.impressumSmall);
        label.layout(176, 200);
        label.applyAttributes(Styles.impressumBig);
        label.layout(176, 200);
        // The second layout must use the new style's font: the height equals that font's height.
        assertEquals(Styles.impressumBig.getFont().getHeight(), label.height);
    }
}
