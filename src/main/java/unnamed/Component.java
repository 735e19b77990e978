/*
 * Abstract painter for a rectangle behind an item or screen: subclasses draw in paint, and the
 * state methods read and write nothing unless overridden.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A background painted behind an item or screen.
 */
public abstract class Component implements Persistable {

    public abstract void paint(int x, int y, int width, int height, Graphics g);

    public void readState(DataInputStream in) throws IOException {
    }

    public void writeState(DataOutputStream out) throws IOException {
    }
}
