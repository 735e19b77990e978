/*
 * Base for drawable elements that hold a position and size, which subclasses paint into a given
 * area and persist as four ints. readState reads height, x, y and width in the same order that
 * writeState writes them, so subclasses add their own fields after calling the superclass methods.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class Widget implements Persistable {
    protected int width;
    protected int height;
    protected int x;
    protected int y;

    public Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void paint(int x, int y, int width, int height, Graphics g);

    /**
     * Leaves every field at zero until readState fills it in.
     */
    public Widget() {
    }

    public void readState(DataInputStream stream) throws IOException {
        this.height = stream.readInt();
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.width = stream.readInt();
    }

    public void writeState(DataOutputStream stream) throws IOException {
        stream.writeInt(this.height);
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.width);
    }
}
