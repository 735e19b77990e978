/*
 * Builds a screen that lists the contacts from every PIM contact list on the device. The
 * constructor calls loadContacts, which opens each list in turn and turns each contact into a
 * ContactInfo holding the formatted name, phone, UID and one name part. Each list's array is
 * passed to mergeContacts, which gathers the entries into the items field. The constructor then
 * adds one label per entry in order, and onCommand relies on that order to map the selected index
 * back to a contact.
 */
package unnamed;

import de.vcbasic.smsart.Main;

import java.util.Date;
import java.util.Enumeration;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMItem;

/**
 * Lists the contacts of all PIM contact lists by full name. Selecting one stores its full name,
 * and its phone number, as the store's current contact.
 */
final class ContactListScreen extends CommandScreen 
{
	// contacts shown on the screen
	private ContactInfo[] items;
	/**
	 * Compared by identity in onCommand to go back to the main menu.
	 */
	private final Command mainMenuCommand = 
		new Command(StringTable.get(49), Command.BACK, 1);
	
	public ContactListScreen(LoadFromPimFactory pimFactory, BaseScreen parent) {
		super(StringTable.get(108), // headline
				parent,
				Styles.mainMenuScreen);

		// Must run before the labels are added, because the loop below reads the items it fills.
		// If no list gives any contacts, items stays null and the screen shows only the command.
		loadContacts();
		
		if(items != null){
			// add all entries to the screen as labels
			for (int i=0 ; i<items.length ; i++) {
				// Labels are added in the same order as items, so label index i belongs to
				// items[i].
				addLabel(
					items[i].getFullName(),
							true,
							Styles.mainButton);
			}
		}
		
		addCommand(mainMenuCommand);
	}

	private void loadContacts(){
		PimAccess phoneData = new PimAccess();
		// Each returned name is opened in turn below; an empty array leaves items null.
		String itemlist[] = phoneData.pim.listPIMLists(PIM.CONTACT_LIST);

		ContactInfo mergedItems[] = null; 
		for (int i = 0; i<itemlist.length; i++) {
			ContactList contactList = null;
			try {
				// An exception anywhere in a list drops that list's contacts, and nothing of it is
				// merged.
				Enumeration e = (contactList = phoneData.openContactList(itemlist[i], PIM.READ_WRITE)).items();
				// This local list hides the field of the same name, so the field changes only in
				// mergeContacts.
				ObjectList items = new ObjectList();
				
				while (e.hasMoreElements()) {
					Contact it = (Contact)e.nextElement();
					
					// file it
					ContactInfo nameItem = new ContactInfo();
					// Only the fields the list supports are scanned, and only value index 0 is
					// read, so a contact with several numbers keeps just the first.
					for (int j=0, fields[]=it.getPIMList().getSupportedFields(); j<fields.length; j++)
					{
						// skip the class field and fields without values
						if (fields[j] == Contact.CLASS || it.countValues(fields[j])==0)
							continue;
						
						// load field values of current contact
						switch (it.getPIMList().getFieldDataType(fields[j]))
						{
							case (PIMItem.BINARY):
								if (fields[j] == Contact.PHOTO)
									it.getBinary(fields[j], 0);
								else if (fields[j] == Contact.PUBLIC_KEY) 
									it.getBinary(fields[j], 0);
								break;
							case (PIMItem.DATE):
								if (fields[j] == Contact.BIRTHDAY) 
									new Date(it.getDate(fields[j], 0));
								else if (fields[j] == Contact.REVISION) 
									new Date(it.getDate(fields[j], 0));
								break;
							case (PIMItem.INT):
								if (fields[j] == Contact.CLASS)
									it.getInt(fields[j], 0);
								break;
							// Of the string fields, only the formatted name, telephone and UID are
							// stored in nameItem.
							case (PIMItem.STRING):
								if (fields[j] == Contact.FORMATTED_NAME) 
									nameItem.displayName = it.getString(fields[j], 0);
								else if (fields[j] == Contact.FORMATTED_ADDR) 
									it.getString(fields[j], 0);
								else if (fields[j] == Contact.EMAIL) 
									it.getString(fields[j], 0);
								else if (fields[j] == Contact.NICKNAME) 
									it.getString(fields[j], 0);
								else if (fields[j] == Contact.NOTE) 
									it.getString(fields[j], 0);
								else if (fields[j] == Contact.TEL)
									nameItem.phone = it.getString(fields[j], 0);
								else if (fields[j] == Contact.URL) 
									it.getString(fields[j], 0);
								else if (fields[j] == Contact.PHOTO_URL) 
									it.getString(fields[j], 0);
								else if (fields[j] == Contact.PUBLIC_KEY_STRING) 
									it.getString(fields[j], 0);
								else if (fields[j] == Contact.UID) 
								 	nameItem.uid = it.getString(fields[j], 0);
								break;
							case (PIMItem.STRING_ARRAY):
								if (fields[j] == Contact.ADDR) {
									it.getStringArray(fields[j], 0);
									new ContactField();
									if (!contactList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_COUNTRY)
											&& !contactList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_EXTRA)
											&& !contactList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_LOCALITY)
											&& !contactList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_POBOX)
											&& !contactList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_POSTALCODE)
											&& !contactList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_REGION))
										contactList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_STREET);
								} else if (fields[j] == Contact.NAME){
									// Only one name part is stored: the first supported element
									// among family, given and other, tried in that order.
									String nameParts[] = it.getStringArray(fields[j], 0);
									ContactName name = new ContactName();
									if (contactList.isSupportedArrayElement(Contact.NAME, Contact.NAME_FAMILY))
										name.lastName = nameParts[0];
									else if (contactList.isSupportedArrayElement(Contact.NAME, Contact.NAME_GIVEN))
										name.firstName = nameParts[1];
									else if (contactList.isSupportedArrayElement(Contact.NAME, Contact.NAME_OTHER))
										name.middleName = nameParts[2];
									else if (!contactList.isSupportedArrayElement(Contact.NAME, Contact.NAME_PREFIX))
										contactList.isSupportedArrayElement(Contact.NAME, Contact.NAME_SUFFIX);
									nameItem.name = name;
								}
								break;
							default:
								break;
						}
					}
					// Every contact is added, even one with no stored field, so entries with blank
					// names can reach mergeContacts.
					items.add(nameItem);
				}
				
				// mergedItems is replaced for each list, so each list is merged on its own at the
				// end of the loop.
				mergedItems = (ContactInfo[]) items.toArray(new ContactInfo[items.count]);
				
			} catch (Exception pe) {
				// A null here makes mergeContacts skip this list.
				mergedItems = null;
			} finally {
				// Closing in finally releases the list whether or not reading failed; a failure to
				// close is ignored.
				try {
					if (contactList != null)
						contactList.close();
				} catch (PIMException ce) {
				}
			}

			mergeContacts(mergedItems);
		}
	}

	/**
	 * The first non-empty array is taken whole, without any filtering. Later entries are appended
	 * one at a time, skipping blank full names and entries whose UID is already present.
	 */
	private void mergeContacts(ContactInfo newItems[]){
		if(newItems == null)
			return;
		
		if(newItems.length <= 0)
			return;
		
		// For example, if the first list gives 3 entries, items becomes that array as it is, blank
		// names included.
		if(items == null) {
			items = newItems;
			return;
		}

		for (int i = 0; i < newItems.length; i++) {
			if(newItems[i].getFullName().trim().length() <= 0)
				continue;
			boolean alreadyExists;
			tstForSame:{
				for (int j = 0; items!=null && j < items.length; j++) {
					// Duplicates are judged only by UID, ignoring case.
					if(items[j].getUid().equalsIgnoreCase(newItems[i].getUid())){
						alreadyExists = true;
						break tstForSame;
					}
				}
				alreadyExists = false;
			}
						
			if(!alreadyExists){
				// The array grows by one for each accepted entry: with 3 items, a new contact is
				// copied into a 4-slot array at index 3.
				ContactInfo array[] = new ContactInfo[items.length + 1];

				for (int j = 0; j < items.length; j++) {
					array[j] = items[j];
				}
				array[array.length - 1] = newItems[i];
				items = array;
			}
		}
	}

	public final void onCommand(Command command, Action action) {
		if (command == mainMenuCommand) {
			showScreen("#MAIN_MANU*", -1);
			return;
		}
		if (command == selectCommand) {
			ContactStore selection = Main.instance.savings.contactStore;
			// getSelectedIndex matches an index in items because labels were added in the same
			// order.
			ContactInfo item = items[getSelectedIndex()];
			ContactData data = new ContactData();
			String name = item.getFullName();
			// Empty strings stand in for null, so the stored ContactData never has a null name or
			// phone.
			if (name == null)
				name = "";
			String phone = item.phone != null ? item.phone : "";
			data.name = name;
			data.phone = phone;
			// The selected contact becomes the current one in the shared store held by
			// Main.instance.
			selection.current = data;
			showScreen("EditContactScreen", -1);
		}
	}
}
