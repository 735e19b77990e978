/*
 * Stands in for the phone's PIM API (JSR 75) on the host; the phone brings the real class.
 */
package javax.microedition.pim;

/** A failure of the address book, e.g. a list that cannot be opened. */
public class PIMException extends Exception {

    public PIMException() {
        super();
    }

    public PIMException(String detailMessage) {
        super(detailMessage);
    }
}
