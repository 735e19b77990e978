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
        width = sideBySide() ? availableWidth : 0;
        height = 0;
        for (int i = 0; i < count; i++) {
            Action item = (Action) items.elementAt(i);
            if (sideBySide()) {
                item.layout(availableWidth / count, availableHeight);
                height = Math.max(height, item.itemHeight);
            } else {
                item.layout(availableWidth, availableHeight);
                width = Math.max(width, item.itemWidth);
                height += item.itemHeight;
            }
        }
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            Action item = (Action) items.elementAt(i);
            if (sideBySide()) {
                int cell = (rightBorder - leftBorder) / count;
                item.paintItem(x + i * cell + align(item.layoutFlags, cell - item.itemWidth), y + (height - item.itemHeight) / 2, g);
            } else {
                item.paintItem(x + align(item.layoutFlags, rightBorder - leftBorder - item.itemWidth), y, g);
                y += item.itemHeight;
            }
        }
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
            return true;
        }
        Action item = focusedItem();
        return item != null && item.handleKey(keyCode, gameAction) || super.handleKey(keyCode, gameAction);
    }

    void setFocused(boolean focused) {
        super.setFocused(focused);
        if (focusedItem() != null) {
            focusedItem().setFocused(focused);
        }
    }

    public void update(long time, Timeline timeline) {
        super.update(time, timeline);
        if (focusedItem() != null) {
            focusedItem().update(time, timeline);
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
