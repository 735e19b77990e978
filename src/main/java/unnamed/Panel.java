/*
 * Groups child Actions into one focusable item. layoutText sizes the children and paint places
 * them, while key, focus and update calls go to the child at focusIndex. focusIndex points at the
 * first focusable child added and stays -1 while there is none. Each side-by-side check reads
 * style key 39 again, so a style change takes effect on the next layout. onShow and onHide reach
 * every child, and setItem uses the shown flag to keep a replaced child's show state matched.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Items laid out one under the other, or side by side when the style holds a NavigationPolicy
 * (key 39); then LEFT and RIGHT move the focus between them. FIRE goes to the focused item first.
 */
public class Panel extends Action {
    private final Vector items = new Vector();
    private int focusIndex = -1;
    /** Width left over beside each item laid out side by side. */
    private int spare;

    public Panel(boolean focusable, Style style) {
        super(null, 0, 0, style);
    }

    public void add(Action item, Style style) {
        item.setStyle(style);
        items.addElement(item);
        if (focusIndex < 0 && item.isFocusable()) {
            focusIndex = items.size() - 1;
        }
        invalidate();
    }

    public void setItem(int index, Action item) {
        Action old = (Action) items.elementAt(index);
        // The new child takes the old child's style, so the caller passes no style.
        item.setStyle(old.baseStyle);
        if (shown) {
            old.onHide();
            item.onShow();
        }
        items.setElementAt(item, index);
        invalidate();
    }

    private boolean sideBySide() {
        return baseStyle != null && baseStyle.getAttribute(39) instanceof NavigationPolicy;
    }

    private Action focusedItem() {
        return focusIndex < 0 ? null : (Action) items.elementAt(focusIndex);
    }

    protected void layoutText(int firstLineWidth, int availableWidth, int availableHeight) {
        int count = items.size();
        int used = 0;
        width = 0;
        height = 0;
        // The first pass lays every child out at full width and adds up their natural widths in
        // used.
        for (int i = 0; i < count; i++) {
            Action item = (Action) items.elementAt(i);
            item.layout(availableWidth, availableHeight);
            used += item.itemWidth;
        }
        for (int i = 0; i < count; i++) {
            Action item = (Action) items.elementAt(i);
            if (sideBySide() && used > availableWidth) {
                // too wide side by side: each item gets an equal share
                item.layout(availableWidth / count, availableHeight);
            }
            width = sideBySide() ? availableWidth : Math.max(width, item.itemWidth);
            height = sideBySide() ? Math.max(height, item.itemHeight) : height + item.itemHeight;
        }
        // Worked example: with 120 pixels and three children 30 wide, used is 90 and spare is 10
        // each. With 50-wide children, used is 150, each child is laid out again at 40 and spare
        // is 0. When stacked, spare stays 0.
        spare = sideBySide() ? Math.max(availableWidth - used, 0) / count : 0;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        for (int i = 0; i < items.size(); i++) {
            Action item = (Action) items.elementAt(i);
            if (sideBySide()) {
                // the spare width is shared out evenly around the items
                item.paintItem(x + spare / 2, y + (height - item.itemHeight) / 2, g);
                // With spare 10, each child starts 5 pixels into its slot and the next slot begins
                // itemWidth + 10 further right.
                x += item.itemWidth + spare;
            } else {
                item.paintItem(x + align(item.layoutFlags, rightBorder - leftBorder - item.itemWidth), y, g);
                y += item.itemHeight;
            }
        }
    }

    /** Laid out, with every item of the panel. */
    public boolean isActive() {
        for (int i = 0; i < items.size(); i++) {
            if (!((Action) items.elementAt(i)).isActive()) {
                return false;
            }
        }
        return super.isActive();
    }

    protected boolean handleKey(int keyCode, int gameAction) {
        if (sideBySide() && (gameAction == Canvas.LEFT || gameAction == Canvas.RIGHT)) {
            int step = gameAction == Canvas.LEFT ? -1 : 1;
            for (int i = focusIndex + step; i >= 0 && i < items.size(); i += step) {
                if (((Action) items.elementAt(i)).isFocusable()) {
                    focusedItem().setFocused(false);
                    focusIndex = i;
                    focusedItem().setFocused(true);
                    break;
                }
            }
            // LEFT and RIGHT are consumed even when no focusable child lies further that way, so
            // focus stops at the ends instead of wrapping or leaving the panel.
            return true;
        }
        Action item = focusedItem();
        // The focused child gets the key first; Action's own handling runs only if the child
        // declines it.
        return item != null && item.handleKey(keyCode, gameAction) || super.handleKey(keyCode, gameAction);
    }

    void setFocused(boolean focused) {
        super.setFocused(focused);
        if (focusedItem() != null) {
            focusedItem().setFocused(focused);
        }
    }

    public void update(long time, DirtyRegion region) {
        super.update(time, region);
        // Only the focused child gets update calls through the panel.
        if (focusedItem() != null) {
            focusedItem().update(time, region);
        }
    }

    protected void onShow() {
        super.onShow();
        for (int i = 0; i < items.size(); i++) {
            ((Action) items.elementAt(i)).onShow();
        }
    }

    protected void onHide() {
        super.onHide();
        for (int i = 0; i < items.size(); i++) {
            ((Action) items.elementAt(i)).onHide();
        }
    }
}
