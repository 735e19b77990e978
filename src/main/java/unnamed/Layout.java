/*
 * Holds the single Canvas that hosts every ScreenBase. getLayout creates it once, makes it the
 * Display's current item and starts GameLoop, and the static display field lets other code reach
 * it after that. show swaps the current screen, calling hide on the old one before show on the new
 * one. paint, the key callbacks and show all lock the same instance monitor, so a key press or a
 * repaint never runs halfway through a switch. Key events and size changes go straight to the
 * current screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The one display: the current screen is painted on this Canvas and receives its keys. Native
 * popups (the phone's text box) are shown on the Display in its place.
 */
public final class Layout extends Canvas implements Displayable {
    /**
     * Null until getLayout first runs, and screenHeight depends on it being set.
     */
    public static Layout display;
    public ScreenBase current;
    public int height;
    private final Display host;

    private Layout(MIDlet midlet) {
        host = Display.getDisplay(midlet);
        height = getHeight();
    }

    /** The Layout of the application, shown and animating from its first call on. */
    public static Layout getLayout(MIDlet midlet) {
        if (display == null) {
            display = new Layout(midlet);
            display.host.setCurrent(display);
            GameLoop.start();
        }
        return display;
    }

    public static int screenHeight() {
        return display.getHeight();
    }

    public final void setActionListener(ActionListener listener) {
        setCommandListener(new CommandDispatcher(listener, this));
    }

    public final synchronized void show(Displayable screen) {
        // Anything that is not a ScreenBase goes onto the Display as it is and current stays
        // unchanged, so showing current again later brings the canvas back without any hide or
        // show calls.
        if (!(screen instanceof ScreenBase)) {
            host.setCurrent((javax.microedition.lcdui.Displayable) screen);
            return;
        }
        host.setCurrent(this);
        if (screen == current) {
            return;
        }
        ScreenBase old = current;
        current = (ScreenBase) screen;
        if (old != null) {
            old.hide();
        }
        current.show();
        repaint();
    }

    protected final synchronized void paint(Graphics g) {
        // Read again on every paint so that height follows the canvas size.
        height = getHeight();
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), height);
        if (current != null) {
            current.paintContent(g);
        }
    }

    protected final synchronized void keyPressed(int keyCode) {
        if (current != null) {
            current.onKeyPressed(keyCode);
        }
    }

    protected final synchronized void keyReleased(int keyCode) {
        if (current != null) {
            current.onKeyReleased(keyCode);
        }
    }

    protected final synchronized void keyRepeated(int keyCode) {
        if (current != null) {
            current.onKeyRepeated(keyCode);
        }
    }

    public final void sizeChanged(int width, int height) {
        this.height = height;
        if (current != null) {
            current.sizeChanged(width, height);
        }
    }
}
