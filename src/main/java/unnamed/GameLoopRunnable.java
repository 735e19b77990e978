package unnamed;

final class GameLoopRunnable implements Runnable
{
	private final GameCanvas canvas;

	GameLoopRunnable(GameCanvas gameCanvas)
	{
	    canvas = gameCanvas;
	}

	public final void run()
	{
	    while (canvas.running) {
        	long now = System.currentTimeMillis();
        	GameCanvas.update();
        	Layout.display.serviceRepaints();
        	long elapsed = System.currentTimeMillis() - now;
        	// Sleeps the rest of the frame interval; a frame that overruns starts the next one at
        	// once.
        	if (elapsed < canvas.frameInterval) {
            	    try {
            	        Thread.sleep(canvas.frameInterval - elapsed);
                    } catch (Exception exception) { }
                }
    		}
	}
}
