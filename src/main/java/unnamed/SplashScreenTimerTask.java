package unnamed;

import java.util.TimerTask;

/**
 * Splash screen event listener
 */
final class SplashScreenTimerTask extends TimerTask {

    private final SplashScreen splashScreen;

    /**
     * Create listener
     * @param splashScreen the splash screen to finish
     */
    SplashScreenTimerTask(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    /**
     * Called when the splash screen has finished
     */
    public final void run() {
        // dispose of the timer
        if (splashScreen.timer != null) {
            // Cancelling stops further scheduled runs; the field is cleared before the listener is
            // called.
            splashScreen.timer.cancel();
        }
        splashScreen.timer = null;
        // call back
        splashScreen.listener.splashScreenDone();
    }
}
