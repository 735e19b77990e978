/*
 * Shows a busy message with an animated indeterminate bar while an SmsSender delivers the text.
 * Each updateNavigation passes the text, receiver and this listener to the sender, flags the
 * request and notifies its lock. Hiding clears the sender's running flag. The send result is
 * stored on the app before the result popup opens.
 */
package unnamed;

import de.vcbasic.smsart.Main;

final class SmsSendScreen extends CommandScreen implements SmsSendListener {

    private final Main app = Main.instance;
    private final SmsSender sender = new SmsSender();

    public SmsSendScreen(SmsSendFactory creator, BaseScreen parent) {
        super(StringTable.get(196), parent, Styles.mainMenuScreen);

        addLabel(StringTable.get(195), false, Styles.normalTextItem);

        // The arguments are ignored by this constructor, which yields an animated indeterminate
        // bar.
        ProgressBar progressBar = new ProgressBar(null, false, -1, 2);
        attach(progressBar, Styles.busyGauge);
    }

    public final void updateNavigation() {
        super.updateNavigation();
        // hand the message to the sender and wake it up
        sender.listener = this;
        sender.text = app.smsText;
        sender.receiverNumber = app.smsReceiverNumber;
        sender.sendRequested = true;
        // notify must be called while holding the sender's lock, or it throws
        // IllegalMonitorStateException. The request fields are all set before the wake-up.
        synchronized (sender.lock) {
            sender.lock.notify();
        }
    }

    /**
     * Stop sending
     */
    public final void onHide() {
        super.onHide();
        sender.running = false;
    }

    /**
     * Show send result
     */
    public final void onSendResult(boolean result) {
        // The result is stored on the app before the switch to the result popup.
        app.smsSendingResult = result;
        showScreen("ResultPopup", -1);
    }

    public final void onCommand(Command command, Action item) {
        // do nothing
    }
}
