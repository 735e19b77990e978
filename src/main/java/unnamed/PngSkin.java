/*
 * Loads its image through Styles.loadImage on the first paint. It then repeats the image in rows
 * and columns from the top-left corner across the rectangle, clipped to it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A background image from the jar, tiled over the area. The image is loaded on the first paint.
 */
public final class PngSkin extends Component {
    private final String path;
    private Image image;
    private boolean loaded;

    public PngSkin(String path) {
        this.path = path;
    }

    public final void paint(int x, int y, int width, int height, Graphics g) {
        if (!loaded) {
            // Set before loading so a failed load is tried only once; the image then stays null
            // and every paint draws nothing.
            loaded = true;
            try {
                image = Styles.loadImage(path, false);
            } catch (IOException e) {
            }
        }
        if (image == null) {
            return;
        }
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        // clipRect narrows the clip to the area so the edge tiles are cut off; the saved clip is
        // restored afterwards.
        g.clipRect(x, y, width, height);
        for (int top = y; top < y + height; top += image.getHeight()) {
            for (int left = x; left < x + width; left += image.getWidth()) {
                g.drawImage(image, left, top, Graphics.LEFT | Graphics.TOP);
            }
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }
}
