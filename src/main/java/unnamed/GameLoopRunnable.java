/*
 * Repeats update-then-repaint frames for as long as the loop's running flag is set, reading the
 * flag again before each frame.
 */
package unnamed;

final class GameLoopRunnable implements Runnable
{
	private final GameLoop loop;

	GameLoopRunnable(GameLoop gameLoop)
	{
	    loop = gameLoop;
	}

	public final void run()
	{
	    while (loop.running) {
        	long now = System.currentTimeMillis();
        	GameLoop.update();
        	Layout.display.serviceRepaints();
        	long elapsed = System.currentTimeMillis() - now;
        	// Sleeps out the rest of the frame, e.g. an interval of 50 and a 12 ms frame sleep 38
        	// ms. A frame at or over the interval starts the next one at once, and an interrupted
        	// sleep is ignored.
        	if (elapsed < loop.frameInterval) {
            	    try {
            	        Thread.sleep(loop.frameInterval - elapsed);
                    } catch (Exception exception) { }
                }
    		}
	}
}
