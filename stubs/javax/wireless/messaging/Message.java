/*
 * Stands in for the phone's messaging API (JSR 120, javax.wireless.messaging) on the host; the
 * phone brings the real interface. Only what the application uses is declared.
 */
package javax.wireless.messaging;

/** A message made by a MessageConnection. */
public interface Message {
}
