/*
 * Stands in for the phone's PIM API (JSR 75) on the host; the phone brings the real interface.
 * Only the members the application calls are declared.
 */
package javax.microedition.pim;

import java.util.Enumeration;

/** One list of the address book. */
public interface PIMList {

    /** Closes the list. */
    void close() throws PIMException;

    /** The list's items. */
    Enumeration items() throws PIMException;

    /** The ids of the fields the list keeps. */
    int[] getSupportedFields();

    /** The data type (PIMItem.BINARY ... STRING_ARRAY) of a supported field. */
    int getFieldDataType(int field);

    /** Whether the list keeps the given element of a string array field. */
    boolean isSupportedArrayElement(int stringArrayField, int arrayElement);
}
