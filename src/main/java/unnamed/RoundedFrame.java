/*
 * Draws width nested rounded rectangles, each one pixel further in than the last.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A border with rounded corners, width pixels thick.
 */
public final class RoundedFrame extends Widget {
    private final int color;
    private final int arcWidth;
    private final int arcHeight;

    public RoundedFrame(int color, int width, int arcWidth, int arcHeight) {
        // Widget stores the thickness as x, which paint reads back as the ring count.
        super(width, 0, 0, 0);
        this.color = color;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public final void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        for (int i = 0; i < this.x; i++) {
            // Each ring is 2 pixels smaller than the last; the -1 offsets drawRoundRect covering
            // width + 1 pixels.
            g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, arcWidth, arcHeight);
        }
    }
}
