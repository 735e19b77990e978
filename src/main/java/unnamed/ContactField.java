package unnamed;

/**
 * A contact's field (holds nothing).
 */
public final class ContactField {
}
