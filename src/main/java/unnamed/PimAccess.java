package unnamed;

import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

/**
 * Access to the phone's address book.
 */
public final class PimAccess {

    public final PIM pim = PIM.getInstance();

    /**
     * Opens the named contact list
     * @param name a name from pim.listPIMLists(PIM.CONTACT_LIST)
     * @param mode PIM.READ_ONLY, PIM.WRITE_ONLY or PIM.READ_WRITE
     */
    public final ContactList openContactList(String name, int mode) throws PIMException {
        return (ContactList) pim.openPIMList(PIM.CONTACT_LIST, mode, name);
    }
}
