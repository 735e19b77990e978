/*
 * Stands in for the phone's radio on the host: the "sms" protocol of MicroEmulator's Connector,
 * which loads org.microemu.cldc.<protocol>.Connection and calls ClosedConnection.open with the
 * whole URL ("sms://+491701234567").
 *
 * The radio is an outbox: each sent message is appended as one line (the number, a tab, the text
 * with its line breaks turned into spaces) to the UTF-8 file named by the system property
 * "sms.outbox", or printed to System.out when the property is unset. An address whose number is
 * not a phone number (an optional leading + and digits) fails with an IOException.
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    private static final String PREFIX = "sms://";

    private String number;

    /** The instance the Connector creates; open() returns the connection. */
    public Connection() {
    }

    public javax.microedition.io.Connection open(String name) throws IOException {
        if (name == null || !name.startsWith(PREFIX)) {
            throw new IllegalArgumentException("not an sms URL: " + name);
        }
        String address = name.substring(PREFIX.length());
        if (!isPhoneNumber(address)) {
            throw new IOException("not a phone number: " + address);
        }
        Connection connection = new Connection();
        connection.number = address;
        return connection;
    }

    public Message newMessage(String type) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("unsupported message type: " + type);
        }
        return new Text();
    }

    public void send(Message msg) throws IOException {
        String text = ((Text) msg).getPayloadText();
        StringBuffer line = new StringBuffer(number).append('\t');
        for (int i = 0; text != null && i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                continue; // \r\n is one line break
            }
            line.append(c == '\r' || c == '\n' ? ' ' : c);
        }
        deliver(line.toString());
    }

    public void close() throws IOException {
    }

    /** Appends one line to the outbox file, or prints it. */
    private static void deliver(String line) throws IOException {
        String outbox = System.getProperty("sms.outbox");
        if (outbox == null) {
            System.out.println(line);
            return;
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(outbox, true), "UTF-8");
        out.write(line);
        out.write('\n');
        out.close();
    }

    /** An optional leading + followed by one or more digits. */
    private static boolean isPhoneNumber(String s) {
        int start = s.startsWith("+") ? 1 : 0;
        if (s.length() <= start) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /** A text message of this connection. */
    private static final class Text implements TextMessage {

        private String payload;

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String data) {
            payload = data;
        }
    }
}
