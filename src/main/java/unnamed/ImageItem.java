/*
 * Item whose content size is the image's size; painting places the image within the given borders
 * by the item's alignment flags.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image on a screen; a null image shows nothing.
 */
public class ImageItem extends Action {
    private final Image image;

    public ImageItem(String label, Image image, int layout, String altText) {
        super(label, 0, layout, null);
        this.image = image;
    }

    protected void layoutText(int firstLineWidth, int availableWidth, int availableHeight) {
        width = image == null ? 0 : image.getWidth();
        height = image == null ? 0 : image.getHeight();
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        if (image != null) {
            // With centred flags (3), 100 pixels between the borders and a 40-pixel image, align
            // gives 60/2 = 30, so the image starts 30 pixels right of x.
            g.drawImage(image, x + align(layoutFlags, rightBorder - leftBorder - image.getWidth()), y, Graphics.LEFT | Graphics.TOP);
        }
    }
}
