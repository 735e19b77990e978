/*
 * Tests choosing a language, the about screen and the splitting of the language list. The switch
 * to German is checked on the title, the menu entries, a soft key and a template text. The stored
 * name is then read back through a new StorageHandler.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import de.vcbasic.smsart.Main;

public class LanguageTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    @Test
    public void choosingALanguageSwitchesTextsCommandsAndTemplatesAndIsStored() {
        // Brings back the main menu, whatever screen an earlier test left open.
        Main.instance.requestScreenChange("#MAIN_MANU*", -2);
        Phone.choose("Language");
        assertEquals("English", Phone.focused());
        // Cancel leaves the list without a change, so the title is still the English one.
        Phone.soft("Cancel");
        assertEquals("Picture SMS", Phone.screen().getTitle());

        Phone.choose("Language");
        Phone.choose("Deutsch");
        assertTrue(Phone.screen() instanceof MainMenuContent);
        assertEquals("Bilder-SMS", Phone.screen().getTitle());
        assertEquals("SMS senden|Kontakte|Sprache|Hilfe|Info|Beenden|", Phone.entries());
        Phone.choose("Hilfe");
        // The soft key label is German now, and going back puts the focus on Hilfe again.
        Phone.soft("Zurück");
        assertEquals("Hilfe", Phone.focused());
        assertEquals("Guten Morgen, #NAME#! Hab einen wundervollen Tag.",
                Main.instance.smsData.nextTemplate(new Template(54, 0, "")).text);

        StorageHandler restarted = new StorageHandler();
        restarted.load();
        assertEquals("de", restarted.languageName);
        Phone.choose("Sprache");
        assertEquals("Deutsch", Phone.focused());
    }

    @Test
    public void aboutShowsTheVersionOfTheProgramsPropertiesAndBackReturns() {
        Main.instance.requestScreenChange("#MAIN_MANU*", -2);
        // Labels come from StringTable, so this test holds whichever language an earlier test
        // selected.
        Phone.choose(StringTable.get(167));
        assertTrue(Phone.texts().indexOf("|Version 1.0.0|") > 0);
        Phone.soft(StringTable.get(49));
        assertEquals(StringTable.get(167), Phone.focused());
    }

    @Test
    public void languageListOfOneNameOrWithAnEmptyEntrySplitsIntoItsParts() {
        assertArrayEquals(new String[] {"en"}, StringSplitter.splitTrimmed("en", ',', true));
        // Empty entries between commas are kept, and the spaces around the list are trimmed.
        assertArrayEquals(new String[] {"en", "", "de"}, StringSplitter.splitTrimmed(" en,,de ", ',', true));
    }
}
