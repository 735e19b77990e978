/*
 * start launches a thread running a GameLoopRunnable; each update holds the display lock while the
 * current screen ticks and the animated items update into one DirtyRegion, then repaints only that
 * box after the lock is released.
 */
package unnamed;

/**
 * The animation loop: each frame advances the current screen and the animated items, then
 * repaints what they changed.
 */
public final class GameLoop {
    boolean running = true;
    int frameInterval = 50;

    static void start() {
        new Thread(new GameLoopRunnable(new GameLoop())).start();
    }

    public static void update() {
        Layout display = Layout.display;
        DirtyRegion region = new DirtyRegion();
        synchronized (display) {
            long now = System.currentTimeMillis();
            if (display.current instanceof Tickable) {
                ((Tickable) display.current).tick(now, region);
            }
            // Walks backwards, so an item that removes itself from the list during update does not
            // make the loop skip another.
            for (int i = Animations.animated.size() - 1; i >= 0; i--) {
                ((Action) Animations.animated.elementAt(i)).update(now, region);
            }
        }
        if (!region.isEmpty()) {
            display.repaint(region.left, region.top, region.right - region.left, region.bottom - region.top);
        }
    }
}
