package unnamed;

/**
 * Something the Layout can show: one of the application's screens or a native popup.
 */
public interface Displayable {
    void sizeChanged(int width, int height);
}
