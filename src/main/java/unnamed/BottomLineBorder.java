/*
 * Draws a horizontal bottom line in a stored color, and saves and restores that color after the
 * base widget fields. paint stacks rows upward from the area's bottom edge. readState and
 * writeState both handle the color after the superclass fields, so a written stream reads back in
 * the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class BottomLineBorder extends Widget {
    private int color;

    public BottomLineBorder(int x, int y) {
        // The x and y arguments are not stored, and the height starts at 1, so paint draws a
        // single row until readState sets another height.
        super(0, 0, 0, 1);
        this.color = 10393152;
    }

    // Draws a bottom line whose thickness is this widget's height
    public final void paint(int x, int y, int areaWidth, int areaHeight, Graphics g) {
        g.setColor(this.color);
        // For y=10 and areaHeight=20 the bottom is row 29, the last row inside the area; with
        // height 3 the loop then adds rows 28 and 27.
        int bottom = y + (areaHeight - 1);
        int right = x + areaWidth - 1;
        g.drawLine(x, bottom, right, bottom);
        if (this.height > 1) {
            for(int offset = this.height - 1; offset > 0; --offset) {
                g.drawLine(x, bottom - offset, right, bottom - offset);
            }
        }

    }

    public BottomLineBorder() {
    }

    public final void readState(DataInputStream stream) throws IOException {
        super.readState(stream);
        this.color = stream.readInt();
    }

    public final void writeState(DataOutputStream stream) throws IOException {
        super.writeState(stream);
        stream.writeInt(this.color);
    }
}
