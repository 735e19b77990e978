package unnamed;

/**
 * A colour value of a style.
 */
public final class Color {
    private final int rgb;

    public Color(int rgb, boolean dynamic) {
        this.rgb = rgb;
    }

    public final int getRgb() {
        return rgb;
    }
}
