/*
 * Fills a rectangle row by row, each row one colour blended channel by channel from the start
 * colour to the end colour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A vertical gradient from the start colour at the top to the end colour at the bottom.
 */
public final class Gradient extends Component {
    private final int startColor;
    private final int endColor;

    public Gradient(int startColor, int endColor, int start, int end, int stop, boolean vertical) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public final void paint(int x, int y, int width, int height, Graphics g) {
        for (int row = 0; row < height; row++) {
            int color = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int from = (startColor >> shift) & 0xFF;
                int to = (endColor >> shift) & 0xFF;
                // Dividing by height-1 gives the last row exactly the end colour: a channel from 0
                // to 255 over height 3 gives 0, 127, 255; the max keeps height 1 from dividing by
                // zero.
                color |= (from + (to - from) * row / Math.max(height - 1, 1)) << shift;
            }
            g.setColor(color);
            g.drawLine(x, y + row, x + width - 1, y + row);
        }
    }
}
