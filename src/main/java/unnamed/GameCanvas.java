package unnamed;

/**
 * The animation loop: each frame advances the current screen and the animated items, then
 * repaints what they changed.
 */
public final class GameCanvas {
    boolean running = true;
    int frameInterval = 50;

    static void start() {
        new Thread(new GameLoopRunnable(new GameCanvas())).start();
    }

    public static void update() {
        Layout display = Layout.display;
        Timeline timeline = new Timeline();
        synchronized (display) {
            long now = System.currentTimeMillis();
            if (display.current instanceof Tickable) {
                ((Tickable) display.current).tick(now, timeline);
            }
            for (int i = Settings.animated.size() - 1; i >= 0; i--) {
                ((Action) Settings.animated.elementAt(i)).update(now, timeline);
            }
        }
        if (!timeline.isEmpty()) {
            display.repaint(timeline.left, timeline.top, timeline.right - timeline.left, timeline.bottom - timeline.top);
        }
    }
}
