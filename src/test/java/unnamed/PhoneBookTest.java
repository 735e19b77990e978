/*
 * Tests adding contacts from vCard files. Each test writes its cards under target, sets
 * phonebook.file to them and opens the phone book list. The cases are a card without FN, several
 * files joined by the path separator, and an empty file. One picked entry is then edited, saved
 * and read back from the record store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

import de.vcbasic.smsart.Main;

public class PhoneBookTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    /**
     * Writes the cards as UTF-8 to target/name, replacing an earlier file of that name, and
     * returns its path.
     */
    private static String vcards(String name, String cards) throws IOException {
        File file = new File("target", name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(cards.getBytes("UTF-8"));
        out.close();
        return file.getPath();
    }

    private static String card(String lines) {
        return "BEGIN:VCARD\nVERSION:3.0\n" + lines + "END:VCARD\n";
    }

    private static void openPhoneBook(String files) {
        // The property is set before the menus are walked, so the list opened next reads these
        // files.
        System.setProperty("phonebook.file", files);
        Main.instance.requestScreenChange("#MAIN_MANU*", -2);
        Phone.choose("Contacts");
        Phone.choose("Add new");
        Phone.choose("From phone book");
        assertTrue(Phone.screen() instanceof ContactListScreen);
    }

    @Test
    public void contactFromThePhoneBookIsEditedAndSaved() throws IOException {
        openPhoneBook(vcards("three.vcf", card("FN:Anna Example\nN:Example;Anna;;;\nTEL:+491701234567\nUID:1\n")
                + card("N:Sample;Ben;;;\nTEL:01719876543\nUID:2\n") + card("FN:Carla Muster\nUID:3\n")));
        // The card without FN is listed as "  Sample", taken from its N line.
        assertEquals("Anna Example|  Sample|Carla Muster|", Phone.entries());
        Phone.choose("  Sample");
        assertTrue(Phone.screen() instanceof EditContactScreen);
        assertEquals("  Sample", Phone.focused());
        // One DOWN moves from the name field to the phone field, which is filled from the card's
        // TEL line.
        Phone.key(javax.microedition.lcdui.Canvas.DOWN);
        assertEquals("01719876543", Phone.focused());
        Phone.choose("Save");
        assertEquals("  Sample|Add new|", Phone.entries());
        StorageHandler restarted = new StorageHandler();
        restarted.load();
        assertEquals("01719876543", restarted.contactStore.get(0).phone);
    }

    @Test
    public void laterListsSkipBlankNamesAndRepeatedEntries() throws IOException {
        String first = vcards("first.vcf", card("FN:Anna Example\nUID:1\n") + card("UID:2\n"));
        String second = vcards("second.vcf", card("UID:7\n") + card("FN:Anna E.\nUID:1\n") + card("FN:Dora New\nUID:4\n"));
        openPhoneBook(first + File.pathSeparator + second);
        // The first file's blank-named card stays as an empty entry; the second file's blank card
        // and its UID 1 card, already listed, are left out.
        assertEquals("Anna Example||Dora New|", Phone.entries());
    }

    @Test
    public void emptyPhoneBookShowsNoEntriesAndBackReturns() throws IOException {
        openPhoneBook(vcards("empty.vcf", ""));
        // An empty file gives a list without items.
        assertEquals(0, Phone.screen().getItemCount());
        Phone.soft("Back");
        assertTrue(Phone.screen() instanceof MainMenuContent);
    }
}
