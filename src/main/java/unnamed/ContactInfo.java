/*
 * Holds a contact's phone, uid and name fields. It turns a possibly null display name, name parts
 * or uid into strings, falling back to empty strings.
 */
package unnamed;

/**
 * Personal information, mainly used to store the name
 */
public final class ContactInfo {

    public String phone;
    public String uid;
    public String displayName;
    public ContactName name;

    public final String getFullName() {
        // A display name, when set, wins over the separate name parts.
        if (displayName != null) {
            return displayName;
        }
        if (this.name != null) {
            String fName = name.firstName != null ? name.firstName : "";
            String mName = name.middleName != null ? name.middleName : "";
            String lName = name.lastName != null ? name.lastName : "";
            // Missing parts become empty strings, so a contact with only the first name "Ann"
            // gives "Ann  " with two trailing spaces.
            return fName + " " + mName + " " + lName;
        }
        return "";
    }

    public final String getUid() {
        if (uid != null) {
            return uid;
        } else {
            return "";
        }
    }
}
