/*
 * Stands in for the phone's PIM API (JSR 75) on the host; the phone brings the real interface.
 * Constant values are those of the specification; only the members the application calls are
 * declared.
 */
package javax.microedition.pim;

/** One entry of a PIM list. */
public interface PIMItem {

    int BINARY = 0;
    int BOOLEAN = 1;
    int DATE = 2;
    int INT = 3;
    int STRING = 4;
    int STRING_ARRAY = 5;

    /** The list the item belongs to. */
    PIMList getPIMList();

    /** The number of values the item holds in the field (0 when it has none). */
    int countValues(int field);

    byte[] getBinary(int field, int index);

    long getDate(int field, int index);

    int getInt(int field, int index);

    String getString(int field, int index);

    String[] getStringArray(int field, int index);
}
