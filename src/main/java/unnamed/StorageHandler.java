package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * The savings: the chosen language and the contacts, kept in one record of the RecordStore
 * "savings".
 */
public final class StorageHandler {
	private static final String STORE_NAME = "savings";

	public ContactStore contactStore = new ContactStore();
	/** The saved language, null until one is chosen. */
	public String languageName;
	/** Loading progress in percent. */
	public int progress;
	/** Set once load() has finished. */
	public boolean ready;

	/** Loads the savings on a StorageInitThread, which sets ready when done. */
	public void startLoading() {
		new StorageInitThread(this).start();
	}

	/**
	 * Reads the record. A missing or empty store, or a record that cannot be read, leaves an empty
	 * contact store.
	 */
	public synchronized void load() {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, true);
			progress = 30;
			int id = firstRecordId(store);
			if (id > 0) {
				byte[] data = store.getRecord(id);
				progress = 60;
				if (data != null && data.length > 0) {
					DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
					String language = (String) ObjectStreams.readObject(in);
					ContactStore contacts = (ContactStore) ObjectStreams.readObject(in);
					languageName = language;
					if (contacts != null) {
						contactStore = contacts;
					}
				}
			}
			progress = 100;
		} catch (Exception e) {
			// unreadable savings: start with what we have
		} finally {
			close(store);
		}
	}

	/** Writes languageName and contactStore into the one record. */
	public synchronized void save() {
		RecordStore store = null;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			ObjectStreams.writeObject(languageName, out);
			ObjectStreams.writeObject(contactStore, out);
			out.flush();
			byte[] data = bytes.toByteArray();

			store = RecordStore.openRecordStore(STORE_NAME, true);
			int id = firstRecordId(store);
			if (id > 0) {
				store.setRecord(id, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(store);
		}
	}

	/** The id of the store's record, 0 if it has none. */
	private static int firstRecordId(RecordStore store) throws Exception {
		if (store.getNumRecords() == 0) {
			return 0;
		}
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		try {
			return records.hasNextElement() ? records.nextRecordId() : 0;
		} finally {
			records.destroy();
		}
	}

	private static void close(RecordStore store) {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
}
