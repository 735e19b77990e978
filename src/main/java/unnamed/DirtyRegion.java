/*
 * Grows one bounding box over the rectangles added during an animation frame, which GameLoop then
 * repaints.
 */
package unnamed;

/**
 * The screen region that one animation step has changed.
 */
public final class DirtyRegion {
    /**
     * Starts inverted, so the first add sets every edge and isEmpty stays true until then.
     */
    int left = Integer.MAX_VALUE;
    int top = Integer.MAX_VALUE;
    int right = Integer.MIN_VALUE;
    int bottom = Integer.MIN_VALUE;

    final void add(int x, int y, int width, int height) {
        left = Math.min(left, x);
        top = Math.min(top, y);
        right = Math.max(right, x + width);
        bottom = Math.max(bottom, y + height);
    }

    final boolean isEmpty() {
        return right < left;
    }
}
