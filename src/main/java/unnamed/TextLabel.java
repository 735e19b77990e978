/*
 * Shows a string either as wrapped lines or as one line that scrolls sideways when it is too wide;
 * layoutText builds the lines and paint draws them. Style attributes set the color, font,
 * alignment, line mode and scrolling. setText and a style reset mark the layout dirty, so the next
 * layoutText rebuilds the line buffer; otherwise it reuses the cached size. update moves an
 * overflowing single line back and forth once per frame and asks for a repaint.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextLabel extends Action {
    protected String text;
    private LineBuffer lines;
    protected int color;
    protected Font font;
    /**
     * When set, layoutText keeps the whole text on one line. applyAttributes sets it to the
     * opposite of boolean style attribute 150.
     */
    private boolean wrap;
    /**
     * True only for a one-line layout wider than wrapWidth. It turns on sideways scrolling in
     * update and clipping in paint.
     */
    private boolean overflow;
    /**
     * Horizontal shift of the single line, running from 0 down to a negative value; paint adds it
     * to x.
     */
    private int scrollOffset;
    private int textWidth;
    private boolean scrollReverse;
    protected boolean scrolling = true;
    private int wrapWidth;
    private int alignment;
    private boolean dirty;
    /**
     * Holds the maxWidth of the last rebuild. A different width forces a new layout even when
     * dirty is false.
     */
    private int lastWidth;
    private int cachedWidth;
    private int cachedHeight;

    public TextLabel(String label, String text) {
        this(label, text, 0);
    }

    public TextLabel(String label, String text, Style style) {
        this(label, text, 0, style);
    }

    public TextLabel(String label, String text, int layout) {
        this(label, text, layout, null);
    }

    public TextLabel(String label, String text, int layout, Style style) {
        super(label, 0, layout, style);
        this.text = text;
        this.lines = new LineBuffer();
    }

    public void update(long time, DirtyRegion region) {
        super.update(time, region);
        // Single-line text wider than the label scrolls back and forth
        if (this.scrolling && this.wrap && this.overflow) {
            if (this.scrollReverse) {
                this.scrollOffset++;
                if (this.scrollOffset >= 0) {
                    this.scrollReverse = false;
                }
            }
            else {
                this.scrollOffset--;
                if (this.scrollOffset + this.textWidth < this.wrapWidth) {
                    this.scrollReverse = true;
                }
            }

            this.repaint(region, 0, 0, this.width, this.height);
        }

    }

    protected void resetScroll(Style style) {
        super.resetScroll(style);
        // Only an overflowing line has an offset to reset.
        if (this.overflow) {
            this.scrollOffset = 0;
        }

    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        // The comparison is by reference, so an equal but distinct string still forces a new
        // layout. A null text also empties the buffer at once, which makes paint draw nothing.
        if (text != this.text) {
            this.text = text;
            if (text == null) {
                this.lines.clear();
            }

            this.dirty = true;
            this.invalidate();
        }

    }

    /**
     * The font is looked up in this order: the cached field, then the style's font, then the
     * platform default. The result is cached in the field.
     */
    private Font getFont() {
        if (this.font == null) {
            if (this.style != null) {
                this.font = this.style.getFont();
            }

            if (this.font == null) {
                this.font = Font.getDefaultFont();
            }
        }

        return this.font;
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
        LineBuffer buffer = this.lines;
        if (buffer.list.count == 0) {
            return;
        }
        int clipX = 0;
        int clipY = 0;
        int clipWidth = 0;
        int clipHeight = 0;
        // The caller's clip is saved, then narrowed to wrapWidth so that the scrolling line does
        // not spill out; it is restored after drawing.
        if (this.wrap && this.overflow) {
            clipX = g.getClipX();
            clipY = g.getClipY();
            clipWidth = g.getClipWidth();
            clipHeight = g.getClipHeight();
            g.clipRect(x, y, this.wrapWidth, this.height);
        }

        // The font field is used directly; layoutText sets it whenever the text is not null.
        g.setFont(this.font);
        g.setColor(this.color);
        int lineHeight = this.getLineHeight();
        int centerX = 0;
        int align = this.alignment;
        // Only the low two bits matter: 3 centers on the midpoint of left and right (left 10 and
        // right 110 give 60), and 2 anchors at right. Any other value draws from x.
        boolean centered = (align & 3) == 3;
        boolean rightAligned = (align & 3) == 2;

        if (centered) {
            centerX = left + (right - left) / 2;
        }

        int drawX = x;
        int drawY = y;
        int anchor;
        if (rightAligned) {
            drawX = right;
            anchor = Graphics.RIGHT;
        }
        else if (centered) {
            drawX = centerX;
            anchor = Graphics.HCENTER;
        }
        else {
            anchor = Graphics.LEFT;
        }

        // An overflowing line ignores alignment, so that the scroll offset moves it from the left
        // edge.
        if (this.overflow) {
            anchor = Graphics.LEFT;
            drawX = x + this.scrollOffset;
        }

        anchor = anchor | Graphics.TOP;
        int firstLine = 0;
        int lineCount = buffer.list.count;
        // Only draw the lines that lie inside the current clip
        if (lineCount > 2) {
            int visibleTop = g.getClipY();
            int visibleHeight = g.getClipHeight();
            if (y + lineCount * lineHeight > visibleTop + visibleHeight) {
                lineCount -= (y + lineCount * lineHeight - (visibleTop + visibleHeight)) / lineHeight;
            }

            if (y < visibleTop) {
                firstLine = (visibleTop - y) / lineHeight;
                drawY = y + firstLine * lineHeight;
            }

            // Keeps the loop inside the buffer.
            if (lineCount > buffer.list.count) {
                lineCount = buffer.list.count;
            }
        }

        Object[] items = buffer.list.items;
        for (int i = firstLine; i < lineCount; i++) {
            g.drawString((String)items[i], drawX, drawY, anchor);
            drawY += lineHeight;
        }

        if (this.wrap && this.overflow) {
            g.setClip(clipX, clipY, clipWidth, clipHeight);
        }
    }

    private int getLineHeight() {
        return this.getFont().getHeight() + this.lineSpacing;
    }

    public final int getFontHeight() {
        return this.getFont().getHeight();
    }

    protected void layoutText(int firstLineWidth, int maxWidth, int maxHeight) {
        String text;
        if ((text = this.text) != null && this.font == null) {
            this.font = Font.getDefaultFont();
        }

        if (text == null) {
            this.width = 0;
            this.height = 0;
            this.lines.clear();
        }
        else if (this.dirty || maxWidth != this.lastWidth) {
            this.dirty = false;
            this.lastWidth = maxWidth;
            this.lines.clear();
            // In one-line mode the text is never split. The width is capped at maxWidth, and the
            // height is one font height, with no line spacing.
            if (this.wrap) {
                this.wrapWidth = maxWidth;
                int fullWidth = this.getFont().stringWidth(text);
                this.lines.addLine(text, fullWidth);
                if (fullWidth > maxWidth) {
                    this.overflow = true;
                    this.textWidth = fullWidth;
                    // Starting forward makes update move the text left first.
                    this.scrollReverse = false;
                    this.width = maxWidth;
                }
                else {
                    this.overflow = false;
                    this.width = fullWidth;
                }

                this.height = this.getFont().getHeight();
            }
            else {
                this.overflow = false;
                Font font = this.font;
                LineBuffer buffer = this.lines;
                // Because maxLines is Integer.MAX_VALUE, the break and the truncation below take
                // effect only if the buffer reaches that many lines.
                int maxLines = Integer.MAX_VALUE;
                // The first line may be narrower than the rest; lineWidth becomes maxWidth after
                // the first line break.
                int lineWidth = firstLineWidth;
                // If either width is zero or less, the whole text becomes one unwrapped line.
                if (firstLineWidth > 0 && maxWidth > 0) {
                    boolean multiLine = text.indexOf('\n') != -1;

                    int fullWidth;
                    if ((fullWidth = font.stringWidth(text)) <= lineWidth && !multiLine) {
                        buffer.addLine(text, fullWidth);
                    } else {
                        if (multiLine) {
                            char[] chars = text.toCharArray();
                            int start = 0;
                            char c = ' ';
                            int lineCount = 0;

                            for (int i = 0; i < chars.length; i++) {
                                c = chars[i];
                                boolean crlf = c == '\r' && i < chars.length - 1 && chars[i + 1] == '\n';
                                // A line ends at '\n', at "\r\n", or at the last character. Only
                                // in the last case, when that is no '\n', is the current character
                                // kept in the line.
                                if (c == '\n' || i == chars.length - 1 || crlf) {
                                    ++lineCount;
                                    String line;
                                    // For "ab\ncd": at the '\n' (index 2) the line is "ab" and
                                    // start becomes 3. At index 4, the last character, 'd' is
                                    // kept, which gives "cd".
                                    if (i == chars.length - 1 && c != '\n') {
                                        line = new String(chars, start, i + 1 - start);
                                    } else {
                                        line = new String(chars, start, i - start);
                                    }

                                    int lineTextWidth;
                                    if ((lineTextWidth = font.stringWidth(line)) <= lineWidth) {
                                        buffer.addLine(line, lineTextWidth);
                                        if (buffer.list.count == maxLines) {
                                            break;
                                        }
                                    } else {
                                        // A line too wide for the current width is split by
                                        // TextWrapper and added to the buffer.
                                        TextWrapper.wrapText(line, font, lineWidth, maxWidth, buffer, maxLines, 0);
                                    }

                                    // Skip the '\n' of a "\r\n" pair
                                    if (crlf) {
                                        ++i;
                                    }

                                    start = i + 1;
                                    lineWidth = maxWidth;
                                }
                            }

                            // If the text ends on '\n' or "\r\n", an empty line is appended so the
                            // trailing break takes up a line.
                            if (lineCount > 0 && (c == '\n' || c == '\r')) {
                                if (buffer.list.count != Integer.MAX_VALUE) {
                                    buffer.addLine("", 0);
                                }
                            }
                        } else {
                            TextWrapper.wrapText(text, font, lineWidth, maxWidth, buffer, maxLines, 0);
                        }

                        if (buffer.list.count >= maxLines) {
                            // When the line limit is reached, the last allowed line gets "...",
                            // and any extra lines are dropped from the end.
                            TextWrapper.scrollText(font, lineWidth, "...", 0, maxLines - 1, buffer);

                            while (buffer.list.count > maxLines) {
                                buffer.truncate(buffer.list.count - 1);
                            }
                        }
                    }
                } else {
                    buffer.addLine(text, font.stringWidth(text));
                }

                int lineHeight = this.getLineHeight();
                // Spacing sits only between lines: 3 lines with font height 12 and spacing 2 give
                // 3*14-2=40.
                this.height = this.lines.list.count * lineHeight - this.lineSpacing;
                this.width = this.lines.maxWidth;
            }

            // Cached so that a later call with the same width and no changes can restore the size
            // without a new layout.
            this.cachedWidth = this.width;
            this.cachedHeight = this.height;
        }
        else {
            this.width = this.cachedWidth;
            this.height = this.cachedHeight;
        }

    }

    protected void fitWidth(int maxWidth) {
        // The text is laid out again only if it must shrink, and the new width is used for the
        // first line as well as the rest.
        if (maxWidth < this.width) {
            this.layoutText(maxWidth, maxWidth, this.availableHeight);
        }

        super.fitWidth(maxWidth);
    }

    public void applyAttributes(Style style) {
        Integer value;
        // Attribute 388, when present, overrides the style's layout as the alignment.
        if ((value = style.getIntegerAttribute(388)) != null) {
            this.alignment = value;
        }
        else {
            this.alignment = style.layout;
        }

        super.applyAttributes(style);
    }

    public void applyAttributes(Style style, boolean reset) {
        super.applyAttributes(style, reset);
        // A reset takes color and font straight from the style, and lays the text out again in
        // that font. A null font is resolved later by getFont or layoutText.
        if (reset) {
            this.color = style.getColor();
            this.font = style.getFont();
            this.dirty = true;
        }

        Color textColor;
        if ((textColor = style.getColorAttribute(-17)) != null) {
            this.color = textColor.getRgb();
        }

        Boolean flag;
        if ((flag = style.getBooleanAttribute(150)) != null) {
            // The wrap flag becomes the opposite of the attribute, and the layout is marked dirty
            // only when this actually changes it: with the attribute true and wrap true, wrap
            // becomes false.
            if (flag.booleanValue() == this.wrap) {
                this.wrap = !flag;
                this.dirty = true;
            }
        }
        else if (reset && this.wrap) {
            this.wrap = false;
            this.dirty = true;
        }

        Boolean scrollFlag;
        if ((scrollFlag = style.getBooleanAttribute(253)) != null) {
            this.scrolling = scrollFlag;
        }

    }
}
