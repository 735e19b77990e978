package unnamed;

import de.vcbasic.smsart.Main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The saved contacts, with one current contact that the screens work on.
 */
public final class ContactStore implements Persistable {
	private final Vector contacts = new Vector();

	/** The contact being viewed, edited or messaged; may be null. */
	public ContactData current;

	public ContactStore() {
	}

	public int size() {
		return contacts.size();
	}

	public ContactData get(int index) {
		return (ContactData) contacts.elementAt(index);
	}

	/** Makes the contact at index current; an index outside the list clears it. */
	public void selectIndex(int index) {
		current = (index >= 0 && index < contacts.size()) ? get(index) : null;
	}

	/** Adds the contact unless it is already in the store. Does not persist. */
	public void save(ContactData contact) {
		if (contact != null && !contacts.contains(contact)) {
			contacts.addElement(contact);
		}
	}

	/** Adds the current contact if it is new, then persists. */
	public void save() {
		save(current);
		flush();
	}

	/** Removes the contact; the current contact is cleared if it was that one. Does not persist. */
	public void remove(ContactData contact) {
		contacts.removeElement(contact);
		if (current == contact) {
			current = null;
		}
	}

	/** Persists the savings. */
	public void flush() {
		Main.instance.save();
	}

	public void writeState(DataOutputStream out) throws IOException {
		int count = contacts.size();
		out.writeInt(count);
		for (int i = 0; i < count; i++) {
			get(i).writeState(out);
		}
	}

	public void readState(DataInputStream in) throws IOException {
		contacts.removeAllElements();
		current = null;
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			ContactData contact = new ContactData();
			contact.readState(in);
			contacts.addElement(contact);
		}
	}
}
