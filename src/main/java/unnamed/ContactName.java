package unnamed;

/**
 * The parts of a contact's name: given (first), other (middle) and family (last) name.
 */
public final class ContactName {

    public String firstName;
    public String middleName;
    public String lastName;
}
