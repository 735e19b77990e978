/*
 * Stands in for the phone's messaging API (JSR 120, javax.wireless.messaging) on the host; the
 * phone brings the real interface. Only what the application uses is declared.
 */
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.microedition.io.Connection;

/** A connection that sends messages, opened by Connector.open("sms://number"). */
public interface MessageConnection extends Connection {

    /** Message type of newMessage for a TextMessage. */
    String TEXT_MESSAGE = "text";

    /** A new message of the given type, addressed to the connection's address. */
    Message newMessage(String type);

    /** Sends the message. */
    void send(Message msg) throws IOException, InterruptedIOException;
}
