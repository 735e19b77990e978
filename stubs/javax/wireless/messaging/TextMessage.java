/*
 * Stands in for the phone's messaging API (JSR 120, javax.wireless.messaging) on the host; the
 * phone brings the real interface. Only what the application uses is declared.
 */
package javax.wireless.messaging;

/** A message whose payload is text. */
public interface TextMessage extends Message {

    String getPayloadText();

    void setPayloadText(String data);
}
