package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A named set of visual attributes: layout flags, background, border and keyed values. Key 1
 * holds the focused variant, key 2 a screen's title style, 39 a panel's navigation policy.
 */
public final class Style {
    public static final Boolean ENABLED = Boolean.TRUE;
    public static final Boolean DISABLED = Boolean.FALSE;

    public final String name;
    public int layout;
    public final Component background;
    public final Widget border;
    private final short[] keys;
    private final Object[] values;

    public Style(String name, int layout, Component background, Widget border, short[] keys, Object[] values) {
        this.name = name;
        this.layout = layout;
        this.background = background;
        this.border = border;
        this.keys = keys;
        this.values = values;
    }

    /** The value under key, null when the style has none. */
    public final Object getAttribute(int key) {
        for (int i = 0; keys != null && i < keys.length; i++) {
            if (keys[i] == key) {
                return values[i];
            }
        }
        return null;
    }

    public final Integer getIntegerAttribute(int key) {
        Object value = getAttribute(key);
        return value instanceof Integer ? (Integer) value : null;
    }

    public final Color getColorAttribute(int key) {
        Object value = getAttribute(key);
        return value instanceof Color ? (Color) value : null;
    }

    public final Boolean getBooleanAttribute(int key) {
        Object value = getAttribute(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /** The offset under key in pixels, percentages taken of reference; 0 without one. */
    final int getOffset(int key, int reference) {
        Object value = getAttribute(key);
        return value instanceof Offset ? ((Offset) value).resolve(reference) : 0;
    }

    /** The font of keys -16 (face), -14 (style) and -15 (size); null when none is set. */
    public final Font getFont() {
        Integer face = getIntegerAttribute(-16);
        Integer style = getIntegerAttribute(-14);
        Integer size = getIntegerAttribute(-15);
        if (face == null && style == null && size == null) {
            return null;
        }
        return Font.getFont(face == null ? Font.FACE_SYSTEM : face.intValue(),
                style == null ? Font.STYLE_PLAIN : style.intValue(),
                size == null ? Font.SIZE_MEDIUM : size.intValue());
    }

    /** The text colour of key -17, black without one. */
    public final int getColor() {
        Color color = getColorAttribute(-17);
        return color == null ? 0 : color.getRgb();
    }
}
