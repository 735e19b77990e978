package unnamed;

import java.util.Vector;

/**
 * The items that animate while shown; GameLoop updates them every frame.
 */
public final class Animations {
    static final Vector animated = new Vector();

    public static void addAnimated(Action item) {
        if (!animated.contains(item)) {
            animated.addElement(item);
        }
    }

    public static void removeAnimated(Action item) {
        animated.removeElement(item);
    }
}
