/*
 * Tests sending SMS from templates, plus the SmsTemplates and ProgressBar logic. sms.outbox points
 * to a file under target that is deleted before the emulator starts. Each sent message is expected
 * there as one line of number, tab and text. Contacts go straight into the running MIDlet's
 * ContactStore, and the shown template is read from SmsTemplateScreen's currentTemplate field by
 * reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import de.vcbasic.smsart.Main;

public class SmsTest {
    private static final File OUTBOX = new File("target/test-outbox.txt");

    @BeforeClass
    public static void start() {
        // A fresh outbox means outbox() holds only the messages of this run.
        OUTBOX.delete();
        System.setProperty("sms.outbox", OUTBOX.getPath());
        Phone.start();
    }

    private static void saveContact(String name, String phone) {
        ContactData contact = new ContactData();
        contact.name = name;
        contact.phone = phone;
        Main.instance.savings.contactStore.save(contact);
    }

    private static String outbox() throws IOException {
        if (!OUTBOX.exists()) {
            return "";
        }
        // Reads the whole file in one call; outbox() gives an empty string when nothing was sent.
        byte[] bytes = new byte[(int) OUTBOX.length()];
        FileInputStream in = new FileInputStream(OUTBOX);
        in.read(bytes);
        in.close();
        return new String(bytes, "UTF-8");
    }

    private static Template shownTemplate() {
        return (Template) Phone.field(SmsTemplateScreen.class, "currentTemplate", Phone.screen());
    }

    private static void openTemplates(String type, String receiver) {
        Main.instance.requestScreenChange("#MAIN_MANU*", -2);
        Phone.choose("Send SMS");
        Phone.choose(type);
        Phone.choose(receiver);
        assertTrue(Phone.screen() instanceof SmsTemplateScreen);
    }

    private static void send() {
        Phone.choose("Send");
        // Sending is done once the Layout shows a ResultPopup; waitFor polls every 20 ms and fails
        // after 15 seconds.
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Layout.display.current instanceof ResultPopup;
            }
        });
    }

    @Test
    public void smsGoesToTheReceiverOrFailsWithoutNumber() throws Exception {
        // A new store keeps contacts from other tests out of the receiver list.
        Main.instance.savings.contactStore = new ContactStore();
        saveContact("Anna", "+491701234567");
        saveContact("Ben", "");

        openTemplates("Love", "Anna");
        assertEquals("Love for Anna", Phone.screen().getTitle());
        Template start = shownTemplate();
        // Love templates have category 1.
        assertEquals(1, start.category);
        // from Back up to the arrow row, where "<" has the focus, then ">" twice and "<" once
        Phone.key(Canvas.UP);
        Phone.keys(Canvas.RIGHT, 2);
        Phone.keys(Canvas.FIRE, 2);
        Phone.keys(Canvas.LEFT, 2);
        Phone.key(Canvas.FIRE);
        // Two forward steps and one back leave one step forward, the template after start.
        assertEquals(Main.instance.smsData.nextTemplate(start).index, shownTemplate().index);
        // RIGHT on Back, outside the arrow row, moves on one more template
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.RIGHT);
        Template expected = Main.instance.smsData.nextTemplate(Main.instance.smsData.nextTemplate(start));
        assertEquals(expected.index, shownTemplate().index);
        // The receiver's name has replaced the placeholder.
        assertTrue(expected.text.indexOf("#NAME#") < 0);
        send();
        assertEquals("Your message has been sent.|Main menu|", Phone.texts());
        // One line: number, tab, text, newline.
        assertEquals("+491701234567\t" + expected.text + "\n", outbox());
        Phone.choose("Main menu");
        assertTrue(Phone.screen() instanceof MainMenuContent);

        openTemplates("Fun", "Ben");
        send();
        // Ben has no number, so sending fails and the outbox still holds a single line.
        assertEquals("The message could not be sent.|Main menu|", Phone.texts());
        assertEquals(1, outbox().split("\n").length);
    }

    @Test
    public void withoutContactsSendingOffersToAddOne() {
        Main.instance.savings.contactStore = new ContactStore();
        Main.instance.requestScreenChange("#MAIN_MANU*", -2);
        Phone.choose("Send SMS");
        Phone.choose("Greetings");
        // With an empty store, choosing a type leads to NoContactsScreen, and Yes leads to
        // choosing how to add a contact.
        assertTrue(Phone.screen() instanceof NoContactsScreen);
        Phone.choose("Yes");
        assertTrue(Phone.screen() instanceof SelectNewContactScreen);
    }

    @Test
    public void templatesWrapAroundKeepTheirTypeAndNameTheReceiver() {
        SmsTemplates templates = new SmsTemplates();
        Template last = new Template(38, 1, "");
        // Index 38 is followed by index 0, so the templates wrap around, and stepping back from
        // that returns 38.
        assertEquals(0, templates.nextTemplate(last).index);
        assertEquals(38, templates.previousTemplate(templates.nextTemplate(last)).index);
        for (int type = 0; type < 3; type++) {
            assertEquals(type, templates.randomTemplate(type).category);
        }
        assertEquals(StringTable.get(0), templates.nextTemplate(new Template(48, 2, "")).text);
        // Without a receiver the placeholder stays in the text.
        assertTrue(templates.nextTemplate(last).text.indexOf("#NAME#") >= 0);
        ContactData receiver = new ContactData();
        receiver.name = "Zoe";
        templates.receiver = receiver;
        // Once receiver is set, #NAME# is replaced with the receiver's name.
        assertEquals(StringTable.get(58).replace("#NAME#", "Zoe"), templates.nextTemplate(last).text);
    }

    @Test
    public void busyGaugeTakesItsWidthFromTheWidthItIsGiven() {
        ProgressBar gauge = new ProgressBar(null, false, -1, 2);
        // With this style the gauge takes 60 of 180 pixels, a third. With fixedWidth set it takes
        // the full 180.
        gauge.setStyle(new Style("third", 0x400 | 51, null, null, null, null));
        gauge.layout(180, 20);
        assertEquals(60, gauge.width);
        gauge.fixedWidth = true;
        gauge.layout(180, 20);
        assertEquals(180, gauge.width);
    }
}
