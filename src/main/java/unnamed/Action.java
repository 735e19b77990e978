package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * An item of a screen: laid out in the width it is given, painted with its style's background
 * and border around its content, and focused in its style's focused variant (key 1). FIRE on
 * the focused item hands its default command to its listener.
 */
public abstract class Action {
    protected String label;
    protected Style style;
    /** The style the item was attached with; style is this or its focused variant. */
    Style baseStyle;
    /** Size of the content, without padding. */
    protected int width;
    protected int height;
    protected int availableHeight;
    protected int lineSpacing;
    protected int padding;
    protected int layoutFlags;
    protected boolean fixedWidth;
    protected int kind;
    protected Object overlay;
    protected boolean shown;
    protected int anchor;
    protected boolean fillWidth;
    protected int verticalGap;
    protected int horizontalGap;

    int paddingLeft, paddingRight, paddingTop, paddingBottom, minHeight;
    /** Size with padding. */
    int itemWidth, itemHeight;
    /** Where the content was last painted on the display. */
    private int contentX, contentY;
    private final int initialLayout;
    private boolean laidOut;
    private Command defaultCommand;
    private ItemListener itemListener;
    private int focusMode = 1;

    public Action(String label, int kind, int layout, Style style) {
        this.label = label;
        this.kind = kind;
        this.layoutFlags = layout;
        this.initialLayout = layout;
        this.style = style;
    }

    public void setDefaultCommand(Command command) {
        defaultCommand = command;
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    /** 0 makes the item unfocusable. */
    public void setFocusMode(int mode) {
        focusMode = mode;
    }

    final boolean isFocusable() {
        return focusMode != 0;
    }

    protected abstract void layoutText(int firstLineWidth, int availableWidth, int availableHeight);

    public abstract void paint(int x, int y, int leftBorder, int rightBorder, Graphics g);

    /** Attaches the item with style, or with its own style when style is null. */
    final void setStyle(Style style) {
        baseStyle = style != null ? style : this.style != null ? this.style : Styles.defaultStyle;
        applyAttributes(baseStyle);
    }

    final void layout(int availableWidth, int availableHeight) {
        int inner = Math.max(availableWidth - paddingLeft - paddingRight, 1);
        this.availableHeight = availableHeight;
        layoutText(inner, inner, availableHeight);
        fitWidth(fillWidth ? inner : Math.min(width, inner));
        itemWidth = width + paddingLeft + paddingRight;
        itemHeight = Math.max(height + paddingTop + paddingBottom, minHeight);
        laidOut = true;
    }

    /** The free space before an item of these layout flags: centred, right or left. */
    static int align(int flags, int free) {
        return (flags & 3) == 3 ? free / 2 : (flags & 3) == 2 ? free : 0;
    }

    final void paintItem(int x, int y, Graphics g) {
        if (style.background != null) {
            style.background.paint(x, y, itemWidth, itemHeight, g);
        }
        if (style.border != null) {
            style.border.paint(x, y, itemWidth, itemHeight, g);
        }
        contentX = x + paddingLeft;
        contentY = y + paddingTop + (itemHeight - paddingTop - paddingBottom - height) / 2;
        paint(contentX, contentY, contentX, contentX + width, g);
    }

    /** Takes the final content width. */
    protected void fitWidth(int maxWidth) {
        width = maxWidth;
    }

    public void applyAttributes(Style style) {
        this.style = style;
        if (initialLayout == 0) {
            layoutFlags = style.layout;
        }
        fillWidth = (layoutFlags & 0x800) != 0;
        int reference = Layout.display == null ? 0 : Layout.display.getWidth();
        paddingLeft = padding(style, -7, -10, reference);
        paddingRight = padding(style, -8, -10, reference);
        paddingTop = padding(style, -5, -9, reference);
        paddingBottom = padding(style, -4, -9, reference);
        minHeight = style.getOffset(144, reference);
        applyAttributes(style, true);
        invalidate();
    }

    public void applyAttributes(Style style, boolean reset) {
    }

    /** Padding of one side (key), else of its axis (axisKey), else of all sides (-6). */
    static int padding(Style style, int key, int axisKey, int reference) {
        Object value = style.getAttribute(key);
        if (!(value instanceof Offset)) {
            value = style.getAttribute(axisKey);
        }
        if (!(value instanceof Offset)) {
            value = style.getAttribute(-6);
        }
        return value instanceof Offset ? ((Offset) value).resolve(reference) : 0;
    }

    /** The variant of style under key, or style itself. */
    protected Style resolveStyle(Style style, int key) {
        Object value = style == null ? null : style.getAttribute(key);
        return value instanceof Style ? (Style) value : style;
    }

    void setFocused(boolean focused) {
        Style next = focused ? resolveStyle(baseStyle, 1) : baseStyle;
        if (next != style) {
            applyAttributes(next);
        }
        resetScroll(next);
    }

    protected void resetScroll(Style style) {
    }

    protected boolean handleKey(int keyCode, int gameAction) {
        if (gameAction == Canvas.FIRE && itemListener != null) {
            itemListener.onAction(defaultCommand, this);
            return true;
        }
        return false;
    }

    /** Advances one animation step; true when the item changed. */
    public boolean update() {
        return false;
    }

    public void update(long time, DirtyRegion region) {
        if (update()) {
            repaint(region, 0, 0, width, height);
        }
    }

    public void repaint() {
        ScreenBase.repaintScreen();
    }

    public void repaint(DirtyRegion region, int x, int y, int width, int height) {
        region.add(contentX + x, contentY + y, width, height);
    }

    /** Asks for a new layout before the next paint. */
    public void invalidate() {
        laidOut = false;
        ScreenBase.repaintScreen();
    }

    /** True once laid out, until invalidated. */
    public boolean isActive() {
        return laidOut;
    }

    protected void onShow() {
        shown = true;
    }

    protected void onHide() {
        shown = false;
    }
}
