/*
 * Shows a label line above a TextLabel's text and edits that text in a PopupTextBox. layoutText
 * adds one label-font line to the measured height, and paint draws the label, then the text
 * shifted down by the same amount. FIRE builds a new box with OK and Cancel, with a TextWrapper
 * around this item as its listener. handleCommand reads the box only for OK and then shows the
 * Layout again.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A labelled text entry. FIRE opens the phone's text box; OK takes its text, Cancel keeps the old
 * one, and both return to the screen.
 */
public class TextFieldItem extends TextLabel implements Navigator {
    private final int maxSize;
    private final int constraints;
    private PopupTextBox textBox;

    public TextFieldItem(String label, String text, int maxSize, int constraints) {
        super(label, text);
        this.maxSize = maxSize;
        this.constraints = constraints;
    }

    /** The label's style (key 3 of the field's style), or the field's own. */
    private Style labelStyle() {
        // Key 3 of the base style may hold a Style for the label; any other value, or none, falls
        // back to the field's current style.
        Object value = baseStyle.getAttribute(3);
        return value instanceof Style ? (Style) value : style;
    }

    private Font labelFont() {
        Font font = labelStyle().getFont();
        return font != null ? font : Font.getDefaultFont();
    }

    protected void layoutText(int firstLineWidth, int availableWidth, int availableHeight) {
        super.layoutText(firstLineWidth, availableWidth, availableHeight);
        // The label sits above the text, so the height grows by one line of the label font; paint
        // shifts the text by the same amount.
        height += labelFont().getHeight();
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        g.setFont(labelFont());
        g.setColor(labelStyle().getColor());
        g.drawString(label, x, y, Graphics.LEFT | Graphics.TOP);
        // The text starts one label-font line lower, matching the extra height added in
        // layoutText.
        super.paint(x, y + labelFont().getHeight(), leftBorder, rightBorder, g);
    }

    protected boolean handleKey(int keyCode, int gameAction) {
        // Only FIRE opens the box; other keys return false and stay unhandled here.
        if (gameAction != Canvas.FIRE) {
            return false;
        }
        // A new box for each press, filled with the current text and limited by maxSize and
        // constraints.
        textBox = new PopupTextBox(label, getText(), maxSize, constraints);
        textBox.attachCommand(Styles.okCommand);
        textBox.attachCommand(Styles.cancelCommand);
        textBox.setActionListener(new TextWrapper(this));
        Layout.display.show(textBox);
        return true;
    }

    public void handleCommand(Command command) {
        if (command == Styles.okCommand) {
            // textBox is only set in handleKey, so OK must come after a box was opened; Cancel
            // leaves the text as it was.
            setText(textBox.getString());
        }
        // OK and Cancel alike show the Layout again with its current screen.
        Layout.display.show(Layout.display.current);
    }
}
