/*
 * Stands in for the phone's PIM API (JSR 75) on the host; the phone brings the real class.
 * Constant values are those of the specification; only the members the application calls are
 * declared.
 *
 * The phone's address book is the vCard files named by the system property "phonebook.file"
 * (separated like a class path): each file is one contact list, named by its path, with the
 * fields FORMATTED_NAME (FN), NAME (N: family;given;other;prefix;suffix), TEL and UID. Property
 * parameters (TEL;TYPE=CELL:...) are ignored; folded lines and escapes are not handled. A missing
 * file is an empty list.
 */
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Entry point of the address book. */
public abstract class PIM {

    public static final int CONTACT_LIST = 1;
    public static final int EVENT_LIST = 2;
    public static final int TODO_LIST = 3;

    public static final int READ_ONLY = 1;
    public static final int WRITE_ONLY = 2;
    public static final int READ_WRITE = 3;

    private static PIM instance;

    protected PIM() {
    }

    /** The address book. */
    public static synchronized PIM getInstance() {
        if (instance == null) {
            instance = new FilePim();
        }
        return instance;
    }

    /** The names of the lists of the given type. */
    public abstract String[] listPIMLists(int pimListType);

    /** Opens the named list of the given type in the given mode (READ_ONLY ... READ_WRITE). */
    public abstract PIMList openPIMList(int pimListType, int mode, String name) throws PIMException;

    /** The vCard file as the phone's address book. */
    private static final class FilePim extends PIM {

        public String[] listPIMLists(int pimListType) {
            String files = System.getProperty("phonebook.file", "");
            if (pimListType == CONTACT_LIST && files.length() > 0) {
                return files.split(java.io.File.pathSeparator);
            }
            return new String[0];
        }

        public PIMList openPIMList(int pimListType, int mode, String name) throws PIMException {
            if (pimListType != CONTACT_LIST || !java.util.Arrays.asList(listPIMLists(pimListType)).contains(name)) {
                throw new PIMException("no such list: " + name);
            }
            return new FileContactList(name);
        }
    }

    /** The contacts of the vCard file, read when the list is opened. */
    private static final class FileContactList implements ContactList {

        private static final int[] FIELDS = {
            Contact.FORMATTED_NAME, Contact.NAME, Contact.TEL, Contact.UID
        };

        private final Vector contacts = new Vector();

        FileContactList(String path) {
            read(path);
        }

        public Enumeration items() throws PIMException {
            return contacts.elements();
        }

        /** The file was read whole when the list was opened, so nothing is left open. */
        public void close() {
        }

        public int[] getSupportedFields() {
            return FIELDS;
        }

        public int getFieldDataType(int field) {
            switch (field) {
                case Contact.NAME:
                    return PIMItem.STRING_ARRAY;
                case Contact.FORMATTED_NAME:
                case Contact.TEL:
                case Contact.UID:
                    return PIMItem.STRING;
                default:
                    throw new IllegalArgumentException("unsupported field " + field);
            }
        }

        public boolean isSupportedArrayElement(int stringArrayField, int arrayElement) {
            return stringArrayField == Contact.NAME
                    && arrayElement >= Contact.NAME_FAMILY && arrayElement <= Contact.NAME_SUFFIX;
        }

        /** Reads the cards of the file; a missing or unreadable file leaves the list empty. */
        private void read(String path) {
            if (path == null || path.length() == 0) {
                return;
            }
            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
                FileContact card = null;
                String line;
                while ((line = in.readLine()) != null) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String name = line.substring(0, colon).trim().toUpperCase();
                    String value = line.substring(colon + 1).trim();
                    // drop parameters (TEL;TYPE=CELL) and a group prefix (item1.TEL)
                    int semicolon = name.indexOf(';');
                    if (semicolon >= 0) {
                        name = name.substring(0, semicolon);
                    }
                    name = name.substring(name.lastIndexOf('.') + 1);

                    if (name.equals("BEGIN") && value.equalsIgnoreCase("VCARD")) {
                        card = new FileContact(this);
                    } else if (card == null) {
                        continue;
                    } else if (name.equals("END") && value.equalsIgnoreCase("VCARD")) {
                        contacts.addElement(card);
                        card = null;
                    } else if (value.length() == 0) {
                        continue;
                    } else if (name.equals("FN")) {
                        card.add(Contact.FORMATTED_NAME, value);
                    } else if (name.equals("N")) {
                        card.add(Contact.NAME, splitName(value));
                    } else if (name.equals("TEL")) {
                        card.add(Contact.TEL, value);
                    } else if (name.equals("UID")) {
                        card.add(Contact.UID, value);
                    }
                }
            } catch (IOException e) {
                // no readable address book: the cards read so far stay
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        /** N's five parts family;given;other;prefix;suffix, an empty part as null. */
        private static String[] splitName(String value) {
            String[] parts = new String[5];
            int start = 0;
            for (int i = 0; i < parts.length && start <= value.length(); i++) {
                int end = value.indexOf(';', start);
                if (end < 0) {
                    end = value.length();
                }
                String part = value.substring(start, end).trim();
                parts[i] = part.length() > 0 ? part : null;
                start = end + 1;
            }
            return parts;
        }
    }

    /** One card of the vCard file. */
    private static final class FileContact implements Contact {

        private final PIMList list;
        // field id (Integer) -> Vector of its values
        private final Hashtable values = new Hashtable();

        FileContact(PIMList list) {
            this.list = list;
        }

        void add(int field, Object value) {
            Integer key = new Integer(field);
            Vector v = (Vector) values.get(key);
            if (v == null) {
                v = new Vector();
                values.put(key, v);
            }
            v.addElement(value);
        }

        public PIMList getPIMList() {
            return list;
        }

        public int countValues(int field) {
            Vector v = (Vector) values.get(new Integer(field));
            return v == null ? 0 : v.size();
        }

        public byte[] getBinary(int field, int index) {
            return (byte[]) value(field, index);
        }

        public long getDate(int field, int index) {
            return ((Long) value(field, index)).longValue();
        }

        public int getInt(int field, int index) {
            return ((Integer) value(field, index)).intValue();
        }

        public String getString(int field, int index) {
            return (String) value(field, index);
        }

        public String[] getStringArray(int field, int index) {
            return (String[]) value(field, index);
        }

        private Object value(int field, int index) {
            return ((Vector) values.get(new Integer(field))).elementAt(index);
        }
    }
}
