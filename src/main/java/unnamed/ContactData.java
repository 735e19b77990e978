package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A saved contact: a name and a phone number. Keeps Object.equals, so the store compares by identity.
 */
public final class ContactData implements Persistable {
	public String name;
	public String phone;

	public ContactData() {
	}

	public void writeState(DataOutputStream out) throws IOException {
		// null is written as an empty string
		out.writeUTF(name == null ? "" : name);
		out.writeUTF(phone == null ? "" : phone);
	}

	public void readState(DataInputStream in) throws IOException {
		name = in.readUTF();
		phone = in.readUTF();
	}
}
