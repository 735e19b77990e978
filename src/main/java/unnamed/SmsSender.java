package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends one text message on its own thread. The thread starts with the sender and waits on lock
 * until sendRequested is set (listener, text and receiverNumber set before it), sends, reports
 * to the listener on its own thread and ends. Clearing running before a send is requested ends
 * it without sending.
 */
final class SmsSender implements Runnable {

    SmsSendListener listener;
    String text;
    String receiverNumber;
    volatile boolean sendRequested;
    final Object lock = new Object();
    volatile boolean running = true;

    SmsSender() {
        new Thread(this).start();
    }

    public final void run() {
        synchronized (lock) {
            // the request may come before this thread waits; the timeout lets a cleared
            // running end the wait
            while (running && !sendRequested) {
                try {
                    lock.wait(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        if (!sendRequested) {
            return;
        }
        boolean result = send();
        SmsSendListener l = listener;
        if (l != null) {
            l.onSendResult(result);
        }
    }

    /**
     * Sends text to receiverNumber
     * @return true when sent, false on any failure
     */
    private boolean send() {
        MessageConnection connection = null;
        try {
            connection = (MessageConnection) Connector.open("sms://" + receiverNumber);
            TextMessage message =
                    (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(text);
            connection.send(message);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
