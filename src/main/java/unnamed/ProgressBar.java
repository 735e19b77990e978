/*
 * Draws a horizontal progress bar with an optional numeric value label. A determinate bar runs
 * from 0 to max and, if segmented, can be changed with the LEFT and RIGHT keys. An indeterminate
 * bar has a max of -1 and uses value as one of four states, 0 to 3. layoutText sizes the bar and
 * creates its image, setValue stores the value and redraws, and paint blits that image or, for
 * style 0, fills a rectangle directly. In state 2 the bar registers with Animations while shown,
 * and each update shifts the stripes one pixel.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Gauge progress bar handler for both determinate and indeterminate bars
 */
public final class ProgressBar extends Action {

    /** Current progress */
    private int value;
    /** Max progress */
    private int max;
    /** Value can be changed with keys */
    private boolean segmented;
    /** Fill color */
    private int fillColor = 255;
    /** Bar style: 1 draws segments, 0 a plain bar */
    private int style = 1;
    /** Distance between segment rectangles */
    private int segmentGap = 6;
    /** Width of a segment rectangle */
    private int segmentWidth = 3;
    /** Bar background color */
    private int separatorColor = 16777215;
    /** Vertical offset of the indeterminate bar image */
    private int yOffset;
    /** Bar foreground image */
    private Image barImage;
    /** Indeterminate */
    private boolean indeterminate;
    /** Animation counter */
    private int animOffset;
    /** Show label */
    private boolean showLabel = true;
    /** Label text */
    private String valueText;
    /** Label color */
    private int labelColor;
    /** Label font */
    private Font labelFont;
    /** Label width */
    private int labelWidth;
    /** Unused */
    private int unused = 0;

    /**
     * Construct a new indeterminate progress bar in mode 2; the arguments are not used.
     */
    public ProgressBar(String label, boolean interactive, int maxValue, int initialValue) {
        // The arguments are ignored. This always builds an unsegmented indeterminate bar in state
        // 2, with no label and no style.
        this(null, false, -1, 2, null);
    }

    /**
     * Construct a new progress bar. Only used internally.
     * @param label component label
     * @param segmented value can be changed with keys
     * @param maximumValue max progress, -1 for an indeterminate bar
     * @param defaultValue default value
     * @param style component style
     */
    private ProgressBar(String label, boolean segmented, int maximumValue, int defaultValue, Style style) {
        super(label, 0, 0, null);
        // Determinate bars need max >= 0 and a default within 0..max. An indeterminate bar (max
        // -1) needs a default state from 0 to 3. Anything else throws IllegalArgumentException.
        if (segmented) {
            if (maximumValue < 0) {
                throw new IllegalArgumentException();
            }
            if (defaultValue < 0 || defaultValue > maximumValue) {
                throw new IllegalArgumentException();
            }
        } else if (maximumValue == -1) {
            indeterminate = true;
            max = 20;
            // check for valid value
            if (defaultValue != 0 && defaultValue != 2 && 
            defaultValue != 1 && defaultValue != 3) {
                throw new IllegalArgumentException();
            }
        } else {
            if (maximumValue < 0) {
                throw new IllegalArgumentException();
            }
            if (defaultValue < 0 || defaultValue > maximumValue) {
                throw new IllegalArgumentException();
            }
        }
        this.segmented = segmented;
        if (segmented) {
            kind = 3;
        }
        max = maximumValue;
        indeterminate = maximumValue == -1;
        // setValue runs last because it branches on indeterminate and max, which are set just
        // above.
        setValue(defaultValue);
    }

    /**
     * Update the current value
     * @param newValue new value
     */
    private void setValue(int newValue) {
        // Leaving state 2 unregisters the animation, and entering state 2 registers it only while
        // shown. State 3 advances animOffset by one and wraps to 0 once it passes max.
        if (indeterminate) {
            if (value == 2 && newValue != 2) {
                Animations.removeAnimated(this);
            }
            if (newValue == 0) {
                animOffset = 0;
            } else if (newValue == 2) {
                if (shown && value != 2) {
                    Animations.addAnimated(this);
                }
            } else if (newValue == 1) {
                animOffset = 0;
            } else {
                // Any state outside 0 to 3 throws.
                if (newValue != 3) {
                    throw new IllegalArgumentException();
                }
                animOffset++;
                if (animOffset > max) {
                    animOffset = 0;
                }
            }
        } else {
            // A determinate value is clamped: with max 10, a request of 12 stores 10 and -3 stores
            // 0.
            if (newValue < 0) {
                newValue = 0;
            } else if (newValue > max) {
                newValue = max;
            }
        }
        value = newValue;
        valueText = Integer.toString(newValue);
        // The image is only redrawn when no overlay is set and the action is active; otherwise the
        // redraw waits for layout or the next update.
        if (overlay == null && isActive()) {
            if (indeterminate) {
                drawIndeterminate();
            } else {
                if (style != 0) { // style 0 is painted directly
                    buildBarImage();
                }
            }
        }
        if (shown) {
            repaint();
        }
    }

    /**
     * Create the progress bar image
     */
    private void buildBarImage() {
        // Example: value 3 of max 10, width 110 and labelWidth 10 give 30 percent and a 30-pixel
        // bar. A zero width is raised to 1, because Image.createImage rejects non-positive sizes.
        int percent = value * 100 / max;
        int barW = percent * (width - labelWidth) / 100;
        if (barW == 0) {
            barW = 1;
        }
        barImage = Image.createImage(barW, height);
        Graphics graphics = barImage.getGraphics();
        if (style == 1) {
            graphics.setColor(fillColor);
            graphics.fillRect(0, 0, barW, height);
            graphics.setColor(separatorColor);
            // Style 1 lays separator stripes over the fill. With gap 6 and width 3 they start at x
            // 6, 15, 24 and so on, up to barW.
            for (int x = segmentGap; x < barW; x += segmentWidth + segmentGap) {
                graphics.fillRect(x, 0, segmentWidth, height);
            }
        } else {
            graphics.setColor(fillColor);
            graphics.fillRect(0, 0, barW, height);
        }
    }

    /**
     * Paint the indeterminate progress bar
     */
    private void drawIndeterminate() {
        // Draws into barImage, which layoutText creates for indeterminate bars.
        Graphics graphics = barImage.getGraphics();
        // States 0 and 1 show an empty bar in the separator color.
        if (value == 0 || value == 1) {
            graphics.setColor(separatorColor);
            graphics.fillRect(0, 0, width, height);

        } else if (value == 2) {
            graphics.setColor(fillColor);
            graphics.fillRect(0, 0, width, height);
            graphics.setColor(separatorColor);

            // Stripes repeat every segmentGap + segmentWidth pixels, 9 by default, starting one
            // period left of animOffset. Growing animOffset moves the pattern right.
            for (int x=animOffset-(segmentGap+segmentWidth);
                    x < width;
                    x += (segmentGap+segmentWidth)) {

                graphics.fillRect(x, 0, segmentWidth, height);
            }
        } else {
            // State 3 fills the width in proportion to animOffset/max. With max 20, animOffset 5
            // and width 100, width1 is 25 and segments start at 0, 9 and 18, each segmentGap
            // pixels wide.
            int percent = animOffset * 100 / max;
            int width1 = (percent * width) / 100;

            graphics.setColor(separatorColor);
            graphics.fillRect(0, 0, width, height);
            graphics.setColor(fillColor);
            for (int x = 0; x < width1; x += segmentGap + segmentWidth) {
                graphics.fillRect(x, 0, segmentGap, height);
            }
        }
    }

    /**
     * Get the progress bar value
     * @return current value
     */
    public final int getValue() {
        return value;
    }

    /**
     * Get the progress bar's maximum value
     * @return maximum value
     */
    public final int getMax() {
        return max;
    }

    /**
     * Is this a segmented progress bar?
     * @return is segmented
     */
    public final boolean isSegmented() {
        return segmented;
    }


    // COMPONENT API

    public final void paint(int x, int y, int leftBorder, int rightBorder, Graphics graphics) {
        // The value text sits at the left, and the bar starts labelWidth further right; labelWidth
        // comes from layoutText.
        if (showLabel) {
            graphics.setFont(this.labelFont);
            graphics.setColor(this.labelColor);
            graphics.drawString(valueText, x, y, Graphics.LEFT | Graphics.TOP);
            x += labelWidth;
        }
        if (indeterminate) {
            if (barImage != null) {
                graphics.drawImage(barImage, x, y + yOffset, Graphics.LEFT | Graphics.TOP);
            }
        } else {
            if (style == 0) {
                int barW = this.width;
                if (showLabel) {
                    barW -= labelWidth;
                }
                // One extra pixel is filled, so value 0 still shows one pixel. A 100-pixel bar at
                // value 5 of 20 fills 26 pixels.
                int filledWidth = barW * value / max;
                graphics.setColor(fillColor);
                graphics.fillRect(x, y, filledWidth + 1, this.height);
            } else {
                graphics.drawImage(barImage, x, y, Graphics.LEFT | Graphics.TOP);
            }
        }
    }

    protected final void layoutText(int firstLineWidth, int containerWidth, int containerHeight) {
        labelWidth = 0;
        int labelHeight = 0;

        // Indeterminate bars never show a label.
        if (indeterminate) {
            showLabel = false;
        }
        if (showLabel) {
            if (labelFont == null) {
                labelFont = Font.getDefaultFont();
            }
            labelHeight = labelFont.getHeight();
            // The label width is measured from the text of max, which reserves room for the widest
            // value.
            int maxValueWidth = labelFont.stringWidth("" + max);
            labelWidth = maxValueWidth + padding;
        }

        // default bars
        height = 10;
        // The bar is 10 pixels high unless the label font is taller.
        if (height < labelHeight) {
            height = labelHeight;
        }

        // bar width
        if (fixedWidth) {
            width = containerWidth;
        }
        else if ((layoutFlags & 0x400) == 1024) {
            // With flag 0x400 the bar takes a third of the container width, at least 10 pixels: a
            // 240-pixel container gives 80.
            width = Math.max(containerWidth / 3, 10);
        } else {
            width = containerWidth;
        }

        if (indeterminate) {

            // Indeterminate bars use 20 as the range that state 3 steps through.
            max = 20;

            int barWidth = width - labelWidth;
            // A label or container that leaves no room for the bar throws here, before the image
            // is created.
            if (barWidth <= 0 || height <= 0) {
                throw new IllegalArgumentException();
            }
            barImage = Image.createImage(barWidth, height);
            drawIndeterminate();

        } else {
            if (style != 0) { // style 0 is painted directly
                buildBarImage();
            }
        }
    }

    public final void applyAttributes(Style style) {
        super.applyAttributes(style);
        // A max of -1 marks an indeterminate bar, which takes no label font or color from the
        // style.
        if (max != -1) {
            if (style.getFont() != null) {
                labelFont = style.getFont();
            }
            labelColor = style.getColor();
        }
    }

    public final void applyAttributes(Style style, boolean descend) {
        super.applyAttributes(style, descend);
    }

    protected final boolean handleKey(int keyCode, int action) {
        // Non-segmented bars consume no keys.
        if (!segmented) {
            return false;
        }
        // RIGHT raises and LEFT lowers the value by one within 0..max; both are consumed
        // even at the limit.
        if (action == Canvas.RIGHT) {
            if (value < max) {
                value++;
                setValue(value);
            }
            return true;
        } else if (action == Canvas.LEFT) {
            if (value > 0) {
                value--;
                setValue(value);
            }
            return true;
        }
        return false;
    }

    public final boolean update() {
        boolean changed = super.update();
        if (overlay != null) {
            return changed;
        }
        // In state 2, each animation tick moves the stripes one pixel. The offset returns to 0
        // once it passes one stripe period, which is 9 with the defaults.
        if (indeterminate && value == 2 && isActive()) {
            animOffset++;
            if (animOffset > segmentGap + segmentWidth) {
                animOffset = 0;
            }
            drawIndeterminate();
            return true;
        }
        return changed;
    }

    protected final void onHide() {
        super.onHide();
        // Hiding stops the state 2 animation and showing restarts it. The shown flag is also read
        // by setValue to decide about registering and repainting.
        if (indeterminate && value == 2) {
            Animations.removeAnimated(this);
        }
        shown = false;
    }

    protected final void onShow() {
        super.onShow();
        if (indeterminate && value == 2) {
            Animations.addAnimated(this);
        }
        shown = true;
    }
}
