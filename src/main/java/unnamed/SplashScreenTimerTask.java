package unnamed;

import java.util.TimerTask;

/**
 * Splash screen event listener
 */
final class SplashScreenTimerTask extends TimerTask {

    private final SplashScreen splashScreen;

    /**
     * Create listener
     * @param adsScreen the splash screen to finish
     */
    SplashScreenTimerTask(SplashScreen adsScreen) {
        this.splashScreen = adsScreen;
    }

    /**
     * Called when the splash screen has finished
     */
    public final void run() {
        SplashScreen adsScreen = splashScreen;

        // dispose of the timer
        if (adsScreen.timer != null) {
            // Cancelling stops further scheduled runs; the field is cleared before the listener is
            // called.
            adsScreen.timer.cancel();
        }
        adsScreen.timer = null;
        // call back
        adsScreen.listener.splashScreenScreenDone();
        return;
    }
}
