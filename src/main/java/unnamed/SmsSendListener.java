package unnamed;

/**
 * Receives the outcome of an SmsSender.
 */
public interface SmsSendListener {

    /**
     * Called on the sender's thread once the message is sent or has failed
     * @param result true when the message has been sent
     */
    void onSendResult(boolean result);
}
