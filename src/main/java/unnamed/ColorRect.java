/*
 * Fills a rectangle with one color, given either as a fixed RGB value or as a Color source that is
 * read at the first paint and then cached as an int. The resolved flag decides which of the two
 * fields paint uses. readState and writeState carry all three fields after the superclass state,
 * in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Colored Rectangle Component
 *
 */
public final class ColorRect extends Component {

    /** Solid color */
    private int fillColorValue;
    /** Resolved color from the style manager */
    private Color colorSource;
    /** This has been resolved at least once */
    private boolean colorResolved;

    /**
     * A fixed value needs no lookup, so it counts as resolved from the start.
     */
    public ColorRect(int fillColorValue) {
        this.fillColorValue = fillColorValue;
        colorResolved = true;
    }

    /**
     * The source is only read at paint time, so it can change until the first paint.
     */
    public ColorRect(Color fillColorSource) {
        this.colorSource = fillColorSource;
        colorResolved = false;
    }

    public final void paint(int x, int y, int w, int h, Graphics g) {

        // The source is asked for its RGB only once and then dropped, so later paints reuse the
        // cached int.
        if (!colorResolved) {
            fillColorValue = colorSource.getRgb();
            colorResolved = true;
            colorSource = null;
        }
        g.setColor(fillColorValue);
        g.fillRect(x, y, w, h);
    }

    // persistence
    public ColorRect() {}

    /**
     * The field order must match writeState: int, then object, then boolean.
     */
    public final void readState(DataInputStream in) throws IOException {
        super.readState(in);
        fillColorValue = in.readInt();
        colorSource = (Color) ObjectStreams.readObject(in);
        colorResolved = in.readBoolean();
    }

    public final void writeState(DataOutputStream out) throws IOException {
        super.writeState(out);
        out.writeInt(fillColorValue);
        ObjectStreams.writeObject(colorSource, out);
        out.writeBoolean(colorResolved);
    }
}
