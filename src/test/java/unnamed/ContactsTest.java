/*
 * Tests contacts end to end on the emulated phone and ContactStore on its own. The first test
 * adds, renames, cancels an edit of and deletes contacts through the menus. It then loads a new
 * StorageHandler to check that only the remaining contact was written to the record store. The
 * second test saves, selects and removes contacts in a ContactStore and round-trips it through
 * ObjectStreams.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import de.vcbasic.smsart.Main;

public class ContactsTest {

    @BeforeClass
    public static void start() {
        // Runs once per class and returns when the emulator shows the main menu.
        Phone.start();
    }

    private static void addByHand(String name, String phone) {
        Phone.choose("Contacts");
        Phone.choose("Add new");
        Phone.choose("Enter manually");
        // Five UP presses bring the focus to the top field, the name, before FIRE opens its text
        // box.
        Phone.keys(Canvas.UP, 5);
        Phone.key(Canvas.FIRE);
        Phone.type(name, true);
        // DOWN moves from the name field to the phone field.
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        Phone.type(phone, true);
        Phone.choose("Save");
        // Saving ends on ContactSelectScreen; Back leaves it, so the next choose("Contacts") finds
        // its entry.
        assertTrue(Phone.screen() instanceof ContactSelectScreen);
        Phone.soft("Back");
    }

    /** From the contact's screen: edit, and type name into the name field. */
    private static void editName(String name) {
        Phone.choose("Edit");
        Phone.keys(Canvas.UP, 5);
        Phone.key(Canvas.FIRE);
        Phone.type(name, true);
    }

    @Test
    public void contactsAreAddedEditedDeletedAndKept() {
        addByHand("Anna", "+491701234567");
        addByHand("Ben", "+491709876543");
        // A blank name with no number adds no entry: the list below still holds only Anna and Ben.
        addByHand("  ", "");
        Phone.choose("Contacts");
        assertEquals("Anna|Ben|Add new|", Phone.entries());

        // rename Ben; the phone field keeps his number
        Phone.choose("Ben");
        assertEquals("Contact: Ben|Edit|Delete|", Phone.texts());
        editName("Benjamin");
        Phone.choose("Save");
        assertEquals("Anna|Benjamin|Add new|", Phone.entries());

        // editing and then cancelling changes nothing
        Phone.choose("Anna");
        editName("Anne");
        Phone.choose("Cancel");
        assertEquals("Anna|Benjamin|Add new|", Phone.entries());

        // delete Anna: no keeps her, yes removes her
        Phone.choose("Anna");
        Phone.choose("Delete");
        // texts() reads the painted labels: the question and its two answers.
        assertEquals("Delete Anna?|Yes|No|", Phone.texts());
        Phone.choose("No");
        assertEquals("Anna|Benjamin|Add new|", Phone.entries());
        Phone.choose("Anna");
        Phone.choose("Delete");
        Phone.choose("Yes");
        assertEquals("Benjamin|Add new|", Phone.entries());

        // what was saved is read back by a new start's storage
        StorageHandler restarted = new StorageHandler();
        restarted.load();
        assertEquals(1, restarted.contactStore.size());
        assertEquals("Benjamin", restarted.contactStore.get(0).name);
        assertEquals("+491709876543", restarted.contactStore.get(0).phone);
    }

    @Test
    public void storeAddsOnceSelectsRemovesAndRoundTrips() {
        ContactStore store = new ContactStore();
        ContactData anna = new ContactData();
        anna.name = "Anna";
        anna.phone = "+491701234567";
        ContactData ben = new ContactData();
        ben.name = "Ben";
        store.save(anna);
        store.save(ben);
        // Saving anna a second time keeps a single entry, so the size stays 2.
        store.save(anna);
        assertEquals(2, store.size());
        store.selectIndex(1);
        assertSame(ben, store.current);
        store.remove(ben);
        assertEquals(1, store.size());
        // Removing the selected contact also clears current.
        assertNull(store.current);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectStreams.writeObject(store, new DataOutputStream(bytes));
        ContactStore read = (ContactStore) ObjectStreams.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(1, read.size());
        assertEquals("Anna", read.get(0).name);
        assertEquals("+491701234567", read.get(0).phone);
    }
}
