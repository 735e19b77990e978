package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;

import org.junit.Assert;
import org.microemu.app.Headless;

import de.vcbasic.smsart.Main;

/**
 * Starts the MIDlet in MicroEmulator's headless mode (memory record stores, one class loader) and
 * works it as a user does: keys on the Layout, soft keys and text boxes through their listeners.
 */
final class Phone {

    interface Condition {
        boolean holds();
    }

    /** Starts the MIDlet and waits for the main menu. */
    static void start() {
        Thread emulator = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--propertiesjad",
                        "midlet.jad", Main.class.getName() });
            }
        });
        emulator.setDaemon(true);
        emulator.start();
        waitFor(new Condition() {
            public boolean holds() {
                return Layout.display != null && Layout.display.current instanceof MainMenuContent;
            }
        });
    }

    static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static ItemScreen screen() {
        return (ItemScreen) Layout.display.current;
    }

    static void key(int gameAction) {
        Layout.display.keyPressed(Layout.display.getKeyCode(gameAction));
    }

    static void keys(int gameAction, int times) {
        for (int i = 0; i < times; i++) {
            key(gameAction);
        }
    }

    /** The text of the focused item, "" for one without text. */
    static String focused() {
        Action item = screen().getFocused();
        return item instanceof TextLabel ? ((TextLabel) item).getText() : "";
    }

    /** Moves the focus to the top, then down to the entry with text, and presses FIRE on it. */
    static void choose(String text) {
        keys(Canvas.UP, 20);
        for (int i = 0; i < 30 && !text.equals(focused()); i++) {
            key(Canvas.DOWN);
        }
        Assert.assertEquals(text, focused());
        key(Canvas.FIRE);
    }

    /** The entries of the current screen's list, top to bottom, read by moving the focus. */
    static String entries() {
        StringBuffer texts = new StringBuffer();
        keys(Canvas.UP, 20);
        for (int i = 0; i < screen().getItemCount(); i++) {
            if (screen().getSelectedIndex() >= 0) {
                texts.append(focused()).append('|');
            }
            key(Canvas.DOWN);
        }
        return texts.toString();
    }

    /** The texts of the current screen's list, top to bottom, as they are painted. */
    static String texts() {
        StringBuffer texts = new StringBuffer();
        Vector items = (Vector) field(ItemScreen.class, "items", screen());
        for (int i = 0; i < items.size(); i++) {
            if (items.elementAt(i) instanceof TextLabel) {
                texts.append(((TextLabel) items.elementAt(i)).getText()).append('|');
            }
        }
        return texts.toString();
    }

    /** The value of the hidden field name of owner, declared in type. */
    static Object field(Class type, String name, Object owner) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object call(javax.microedition.lcdui.Displayable displayable, String method) {
        try {
            Method getter = javax.microedition.lcdui.Displayable.class.getDeclaredMethod(method);
            getter.setAccessible(true);
            return getter.invoke(displayable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses the soft key labelled label on the current screen. */
    static void soft(String label) {
        Vector commands = (Vector) call(Layout.display, "getCommands");
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                ((CommandListener) call(Layout.display, "getCommandListener")).commandAction(command, Layout.display);
                return;
            }
        }
        Assert.fail("no soft key " + label);
    }

    /** Types text into the open text box and closes it with OK or Cancel. */
    static void type(String text, boolean ok) {
        final Display display = Display.getDisplay(Main.instance);
        waitFor(new Condition() {
            public boolean holds() {
                return display.getCurrent() instanceof PopupTextBox;
            }
        });
        PopupTextBox box = (PopupTextBox) display.getCurrent();
        box.setString(text);
        ((CommandListener) call(box, "getCommandListener")).commandAction(ok ? Styles.okCommand : Styles.cancelCommand, box);
        waitFor(new Condition() {
            public boolean holds() {
                return display.getCurrent() == Layout.display;
            }
        });
    }
}
