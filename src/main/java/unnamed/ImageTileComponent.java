package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Component that renders an image repeatedly inside the component's content/background area
 *
 */
public final class ImageTileComponent extends Component {

    private Image image;
    private int backgroundColor;
    private String imagePath;
    private boolean imageLoaded;
    private int alignment;
    private int hGap;
    private int vGap;
    private boolean wrap;
    private int tileMode;
    private Offset xOffset;
    private Offset yOffset;

    /**
     * <p>Construct a new image tile component.</p>
     * <p>Only the path is used; the other values are fixed: no background,
     * mode 2, centered alignment, no gaps, wrapping on and zero offsets.</p>
     *
     * @param bgColor background color
     * @param path path of the component's image resource
     * @param mode how to tile the image
     * @param align alignment, relative to the content/background area
     * @param xGap horizontal gap between two columns
     * @param yGap vertical gap between two rows
     * @param wrapImages whether an additional image is drawn to fill the rest
     * @param xOff horizontal offset
     * @param yOff vertical offset
     */
    public ImageTileComponent(int bgColor, String path, int mode, int align, int xGap, int yGap, boolean wrapImages, int xOff, int yOff) {
        this(-1, path, 2, 33, 0, 0, true, new Offset(0), new Offset(0));
    }

    /**
     * <p>Construct a new image tile component. Only used internally.</p>
     *
     * @param bgColor background color as an RGB value, -1 for none
     * @param path path of the component's image resource
     * @param mode how to tile the image: 1 fills the area, 2 draws one row, otherwise one column
     * @param align alignment, relative to the content/background area
     * @param xGap horizontal gap between two columns
     * @param yGap vertical gap between two rows
     * @param wrapImages whether an additional image is drawn to fill the rest
     * @param xOffset horizontal offset
     * @param yOffset vertical offset
     */
    private ImageTileComponent(int bgColor, String path, int mode, int align, int xGap, int yGap, boolean wrapImages, Offset xOffset, Offset yOffset) {
        hGap = xGap;
        vGap = yGap;
        backgroundColor = bgColor;
        tileMode = mode;
        imagePath = path;
        alignment = align;
        wrap = wrapImages;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public final void paint(int x, int y, int availableWidth, int availableHeight, Graphics g) {

        // load the image once
        if (!imageLoaded) {
            // A failed load is not retried: imageLoaded is set either way and only the background
            // is drawn. reset allows another attempt.
            try {
                image = Styles.loadImage(imagePath, false);
            } catch (IOException ioe) {
                // the image stays unset
            }
            imageLoaded = true;
        }
        // clear background
        if (backgroundColor != -1) {
            g.setColor(backgroundColor);
            g.fillRect(x, y, availableWidth, availableHeight);
        }

        int xoff = x + xOffset.resolve(availableWidth);
        int yoff = y + yOffset.resolve(availableHeight);

        if (image != null) {
            // A cell is one image plus the gap after it.
            int cellW = image.getWidth() + hGap;
            int cellH = image.getHeight() + vGap;

            // how many cells are needed inside container
            int availableCols = (availableWidth + hGap) / cellW - 1;
            if (availableCols < 0) {
                availableCols = 0;
            }
            int usedWidth = (cellW - hGap) + availableCols * cellW;
            // With wrap one more image covers the rest and may be clipped: 95 < 100 adds a fifth
            // image, usedWidth 120.
            if (usedWidth < availableWidth && wrap) {
                // add one additional image + gap to fill the rest
                availableCols++;
                usedWidth += cellW;
            }

            // Rows follow the same rule as columns.
            int availableRows = (availableHeight + vGap) / cellH - 1;
            if (availableRows < 0) {
                availableRows = 0;
            }
            int usedHeight = (cellH - vGap) + availableRows * cellH;
            if (usedHeight < availableHeight && wrap) {
                // add one additional image + gap to fill the rest
                availableRows++;
                usedHeight += cellH;
            }

            if (tileMode == 1) {

                // Mode 1 aligns the whole grid; with wrap the used size can exceed the area, so
                // the offset turns negative and the overflow is split by centering or pushed up
                // and left.
                if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
                    yoff += (availableHeight - usedHeight) / 2;
                } else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
                    yoff += (availableHeight - usedHeight);
                }
                if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
                    xoff += (availableWidth - usedWidth) / 2;
                } else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
                    xoff += (availableWidth - usedWidth);
                }
                int rowOff = xoff;
                int colOff = yoff;
                // The loops run to <= because the counts exclude the first image.
                for (int row = 0; row <= availableRows; row++) {
                    for (int col = 0; col <= availableCols; col++) {
                        g.drawImage(image, rowOff, colOff, Graphics.LEFT | Graphics.TOP);
                        rowOff += cellW;
                    }
                    colOff += cellH;
                    rowOff = xoff;
                }
                return;
            } else if (tileMode == 2) {

                // Mode 2 draws one row using the alignment as anchor, so the offset aims at the
                // anchor point: the first image's centre when centered, its right edge when right
                // aligned.
                if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
                    xoff += (availableWidth - usedWidth) / 2 + (cellW - hGap) / 2;

                } else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
                    xoff += (availableWidth - usedWidth) + (cellW - hGap);
                }
                if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
                    // Vertically the anchor is the middle or bottom of the area.
                    yoff += availableHeight / 2;
                } else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
                    yoff += availableHeight;
                }
                for (int i = 0; i <= availableCols; i++) {
                    g.drawImage(image, xoff, yoff, alignment);
                    xoff += cellW;
                }
                return;
            } else {

                // Other modes draw one column the same way with the axes swapped.
                if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
                    xoff += availableWidth / 2;

                } else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
                    xoff += availableWidth;
                }
                if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
                    yoff += (availableHeight - usedHeight) / 2 + (cellH - vGap) / 2;
                } else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
                    yoff += (availableHeight - usedHeight) + (cellH - vGap);
                }
                for (int row = 0; row <= availableRows; row++) {
                    g.drawImage(image, xoff, yoff, alignment);
                    yoff += cellH;
                }
                return;
            }
        }
    }

    public final void reset() {
        // Forces the image to load again on the next paint.
        imageLoaded = false;
        image = null;
    }

    // persistence
    public ImageTileComponent() {}

    public final void readState(DataInputStream in) throws IOException {
        super.readState(in);
        // Fields are read in the order writeState writes them; both sides must change together.
        alignment = in.readInt();
        backgroundColor = in.readInt();
        image = (Image) ObjectStreams.readObject(in);
        Object obj = ObjectStreams.readObject(in);
        imagePath = (String) obj;
        imageLoaded = in.readBoolean();
        wrap = in.readBoolean();
        hGap = in.readInt();
        vGap = in.readInt();
        tileMode = in.readInt();
        xOffset = (Offset) ObjectStreams.readObject(in);
        yOffset = (Offset) ObjectStreams.readObject(in);
    }

    public final void writeState(DataOutputStream out) throws IOException {
        super.writeState(out);
        out.writeInt(alignment);
        out.writeInt(backgroundColor);
        ObjectStreams.writeObject(image, out);
        ObjectStreams.writeObject(imagePath, out);
        out.writeBoolean(imageLoaded);
        out.writeBoolean(wrap);
        out.writeInt(hGap);
        out.writeInt(vGap);
        out.writeInt(tileMode);
        ObjectStreams.writeObject(xOffset, out);
        ObjectStreams.writeObject(yOffset, out);
    }
}
