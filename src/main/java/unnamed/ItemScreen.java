package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of items: its title, a fixed frame above the list (position 16), the list scrolled to
 * keep the focused item in view, and a fixed frame below it (position 32). UP and DOWN move the
 * focus, or scroll the list half its view at a time while no focusable list item (nor one of the
 * focused frame) lies that way and that end of the list is out of view; other keys go to the
 * focused item first.
 */
public abstract class ItemScreen extends ScreenBase implements Tickable {
    protected final Style style;
    private final TextLabel titleLabel = new TextLabel(null, null);
    private final Vector items = new Vector();
    private final Vector header = new Vector();
    private final Vector footer = new Vector();
    private Action focused;
    private int scrollY, listHeight, listLength;
    /** Set when UP or DOWN scrolls the list, cleared when the focus moves. */
    private boolean scrolled;

    public ItemScreen(String title, Style style) {
        this.style = style;
        titleLabel.setStyle((Style) style.getAttribute(2));
        setTitle(title);
    }

    public void setTitle(String title) {
        super.setTitle(title);
        titleLabel.setText(title);
    }

    public int attach(Action item, Style style) {
        item.setStyle(style);
        items.addElement(item);
        return items.size() - 1;
    }

    public void addItemAt(int position, Action item, Style style) {
        item.setStyle(style);
        (position == 16 ? header : position == 32 ? footer : items).addElement(item);
    }

    public int getItemCount() {
        return items.size();
    }

    /** Index of the focused item in the list, -1 when the focus is in a frame. */
    public int getSelectedIndex() {
        return items.indexOf(focused);
    }

    /** Focuses the first focusable list item from index on. */
    public void setSelectedIndex(int index) {
        for (int i = Math.max(index, 0); i < items.size(); i++) {
            if (((Action) items.elementAt(i)).isFocusable()) {
                focusItem((Action) items.elementAt(i), false);
                return;
            }
        }
    }

    public Action getFocused() {
        return focused;
    }

    public void focusItem(Action item, boolean animate) {
        if (item == focused) {
            return;
        }
        if (focused != null) {
            focused.setFocused(false);
        }
        focused = item;
        scrolled = false;
        item.setFocused(true);
        repaintScreen();
    }

    /** Header, list and footer in the order the focus moves through them. */
    private Vector allItems() {
        Vector all = new Vector();
        Vector[] parts = { header, items, footer };
        for (int p = 0; p < parts.length; p++) {
            for (int i = 0; i < parts[p].size(); i++) {
                all.addElement(parts[p].elementAt(i));
            }
        }
        return all;
    }

    /** The next focusable item from the focus in direction step, or null. */
    private Action nextFocusable(int step) {
        Vector all = allItems();
        for (int i = all.indexOf(focused) + step; i >= 0 && i < all.size(); i += step) {
            if (((Action) all.elementAt(i)).isFocusable()) {
                return (Action) all.elementAt(i);
            }
        }
        return null;
    }

    private void moveFocus(int step) {
        Action next = nextFocusable(step);
        if (next != null) {
            focusItem(next, true);
        }
    }

    private Vector partOf(Action item) {
        return header.contains(item) ? header : footer.contains(item) ? footer : items;
    }

    /** Runs each time the screen is shown: without a focused item the first list item takes it. */
    public void updateNavigation() {
        if (focused == null) {
            setSelectedIndex(0);
        }
        if (focused == null) {
            moveFocus(1);
        }
    }

    public void onShow() {
        Vector all = allItems();
        for (int i = 0; i < all.size(); i++) {
            ((Action) all.elementAt(i)).onShow();
        }
        updateNavigation();
    }

    public void onHide() {
        Vector all = allItems();
        for (int i = 0; i < all.size(); i++) {
            ((Action) all.elementAt(i)).onHide();
        }
    }

    public void tick(long time, DirtyRegion region) {
        if (focused != null) {
            focused.update(time, region);
        }
    }

    protected void onKeyPressed(int keyCode) {
        int gameAction;
        try {
            gameAction = Layout.display.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return;
        }
        if (focused != null && focused.handleKey(keyCode, gameAction)) {
            repaintScreen();
        } else if (gameAction == Canvas.UP || gameAction == Canvas.DOWN) {
            int step = gameAction == Canvas.UP ? -1 : 1;
            Action next = nextFocusable(step);
            // no focusable list item that way, and none in the focused frame either
            boolean listEnd = next == null || partOf(next) != items && partOf(next) != partOf(focused);
            if (listEnd && (step < 0 ? scrollY > 0 : scrollY + listHeight < listLength)) {
                int page = Math.max(listHeight / 2, 1);
                scrollY = Math.max(0, Math.min(scrollY + step * page, listLength - listHeight));
                scrolled = true;
                repaintScreen();
            } else if (next != null) {
                focusItem(next, true);
            }
        }
    }

    /** Lays out the items of part (again where needed) below top; returns their height. */
    private int layoutPart(Vector part, int width, int available) {
        int total = 0;
        for (int i = 0; i < part.size(); i++) {
            Action item = (Action) part.elementAt(i);
            if (!item.isActive()) {
                item.layout(width, available);
            }
            total += item.itemHeight;
        }
        return total;
    }

    private void paintPart(Vector part, int left, int top, int width, Graphics g) {
        for (int i = 0; i < part.size(); i++) {
            Action item = (Action) part.elementAt(i);
            item.paintItem(left + Action.align(item.layoutFlags, width - item.itemWidth), top, g);
            top += item.itemHeight;
        }
    }

    protected void paintContent(Graphics g) {
        int screenWidth = Layout.display.getWidth();
        int screenHeight = getHeight();
        if (style.background != null) {
            style.background.paint(0, 0, screenWidth, screenHeight, g);
        }
        if (!titleLabel.isActive()) {
            titleLabel.layout(screenWidth, screenHeight);
        }
        titleLabel.paintItem(0, 0, g);
        int left = Action.padding(style, -7, -10, screenWidth);
        int width = screenWidth - left - Action.padding(style, -8, -10, screenWidth);
        int top = titleLabel.itemHeight + Action.padding(style, -5, -9, screenWidth);
        int headerHeight = layoutPart(header, width, screenHeight);
        int footerHeight = layoutPart(footer, width, screenHeight);
        layoutPart(items, width, screenHeight);
        paintPart(header, left, top, width, g);
        int listTop = top + headerHeight;
        listHeight = screenHeight - Action.padding(style, -4, -9, screenWidth) - footerHeight - listTop;
        paintPart(footer, left, listTop + listHeight, width, g);

        // scroll the list so that the focused item is in view
        int itemTop = 0;
        for (int i = 0; i < items.size(); i++) {
            Action item = (Action) items.elementAt(i);
            if (item == focused && !scrolled) {
                if (itemTop < scrollY) {
                    scrollY = itemTop;
                } else if (itemTop + item.itemHeight > scrollY + listHeight) {
                    scrollY = Math.min(itemTop, itemTop + item.itemHeight - listHeight);
                }
            }
            itemTop += item.itemHeight;
        }
        listLength = itemTop;
        scrollY = Math.max(0, Math.min(scrollY, itemTop - listHeight));
        g.clipRect(0, listTop, screenWidth, listHeight);
        paintPart(items, left, listTop - scrollY, width, g);
        g.setClip(0, 0, screenWidth, screenHeight);
    }
}
