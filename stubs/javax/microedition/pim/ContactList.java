/*
 * Stands in for the phone's PIM API (JSR 75) on the host; the phone brings the real interface.
 */
package javax.microedition.pim;

/** A list of contacts. */
public interface ContactList extends PIMList {
}
