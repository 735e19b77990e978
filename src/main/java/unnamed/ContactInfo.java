package unnamed;

/**
 * Personal information, mainly used to store the name
 */
public final class ContactInfo {

    public String firstName;
    public String lastName;
    public String displayName;
    public ContactName name;

    public final String getFullName() {
        // A display name wins; otherwise the parts are joined with single spaces, so a missing
        // middle name leaves two spaces. Without name parts the result is empty.
        if (displayName != null) {
            return displayName;
        }
        String fullName = "";
        if (this.name != null) {
            ContactName p = this.name;
            String fName = p.firstName != null ? p.firstName : "";
            p = this.name;
            String mName = p.middleName != null ? p.middleName : "";
            p = this.name;
            String lName = p.lastName != null ? p.lastName : "";
            return fName + " " + mName + " " + lName;
        }
        return fullName;
    }

    public final String getLastName() {
        if (lastName != null) {
            return lastName;
        } else {
            return "";
        }
    }
}
