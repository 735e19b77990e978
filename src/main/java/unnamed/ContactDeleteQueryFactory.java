/*
 * Names the contact delete popup and builds it, with this factory as both creator and parent.
 */
package unnamed;

public final class ContactDeleteQueryFactory extends BaseScreen {

    public final String getScreenName() {
        return "ContactDeleteQueryPopup";
    }

    public final Displayable createScreen() {
        return new ContactDeleteQueryPopup(this, this);
    }
}
