/*
 * Shows one SMS template for the current contact as a picture, with send, previous, random, next
 * and back controls. The constructor points SmsTemplates at the contact, builds the title from the
 * requested SMS type and picks a random template of that type. Button selections and left/right
 * keys swap currentTemplate, update previewField's text and reload the picture. Send copies
 * previewField's text and the contact's phone into Main before opening "SmsSendingPopup".
 */
package unnamed;

import de.vcbasic.smsart.Main;
import javax.microedition.lcdui.Canvas;

final class SmsTemplateScreen extends CommandScreen {
	private final Main main = Main.instance;
	private final SmsTemplates templates = main.smsData;
	private Action sendButton;
	private Action prevButton;
	private Action randomButton;
	private Action nextButton;
	private Action backButton;
	private TextLabel previewField;
	private Template currentTemplate;
	private Panel arrowPanel;
	private Panel imagePanel;
	private int imageIndex;

	public SmsTemplateScreen(SmsTemplateFactory context, BaseScreen parent) {
		super("", parent, Styles.mainMenuScreen);
		// The receiver is set before any template is built, so #NAME# in the first template is
		// filled with this contact's name.
		templates.receiver = main.savings.contactStore.current;

		// Заголовок с именем контакта
		String smsTypeName = StringTable.get(185);
		// A requestedSmsType of 2 or 1 picks a different title string; any other value keeps the
		// default one.
		if (main.requestedSmsType == 2) {
			smsTypeName = StringTable.get(183);
		} else if (main.requestedSmsType == 1) {
			smsTypeName = StringTable.get(184);
		}
		String name = main.savings.contactStore.current.name;
		String itemText = StringTable.get(189);
		setTitle(smsTypeName + " " + itemText + " " + name);

		// Кнопка отправить
		TextLabel sendLabel = new TextLabel(null, StringTable.get(188));
		sendLabel.setDefaultCommand(selectCommand);
		sendLabel.setItemListener(this);
		addItemAt(16, sendLabel, Styles.verticalSlidingCommandButton);
		sendButton = sendLabel;

		// Образец смс		
		currentTemplate = templates.randomTemplate(main.requestedSmsType);

		// Панель
		imagePanel = new Panel(true, Styles.smsContainer);

		previewField = new TextLabel(null, currentTemplate.text, 2);

		imagePanel.add(createImage(), Styles.smsItem);

		appendItem(imagePanel, true);

		// Кнопки смены смс
		arrowPanel = new Panel(false, Styles.navigationContainer);

		prevButton = new TextLabel(null, "<");
		prevButton.setDefaultCommand(selectCommand);
		prevButton.setItemListener(this);
		arrowPanel.add(prevButton, Styles.navigationButton);

		randomButton = new TextLabel(null, StringTable.get(194));
		randomButton.setDefaultCommand(selectCommand);
		randomButton.setItemListener(this);
		arrowPanel.add(randomButton, Styles.navigationButton);

		nextButton = new TextLabel(null, ">");
		nextButton.setDefaultCommand(selectCommand);
		nextButton.setItemListener(this);
		arrowPanel.add(nextButton, Styles.navigationButton);

		addItem(32, arrowPanel);

		// Кнопка назад
		TextLabel backLabel = new TextLabel(null, StringTable.get(49));
		backLabel.setDefaultCommand(selectCommand);
		backLabel.setItemListener(this);
		addItemAt(32, backLabel, Styles.verticalSlidingCommandButton);
		backButton = backLabel;
		// The screen opens with the back button focused.
		focusItem(backButton, false);
	}

	/**
	 * The picture number is the template's position across all three categories plus one. For
	 * example, category 1, index 3 gives 3 + 55 = 58, so "/sms59.png" is loaded, and category 2,
	 * index 0 gives "/sms95.png". A category outside 0 to 2 leaves imageIndex from the previous
	 * call and still adds one.
	 */
	private ImageItem createImage() {
		if (currentTemplate.category == 0){
			imageIndex = currentTemplate.index;
		}else if (currentTemplate.category == 1){
			imageIndex = currentTemplate.index + templates.templates[0].length;
		}else if (currentTemplate.category == 2){
			imageIndex = currentTemplate.index + templates.templates[1].length + templates.templates[0].length;
		}
		imageIndex++;
		return new ImageItem("", ListNode.loadImage("/sms" + imageIndex + ".png"), 51, "");
	}

	/**
	 * Random, previous and next stay within the current template's category, and previewField's
	 * text is updated before the picture is rebuilt from currentTemplate.
	 */
	public final void onCommand(Command command, Action button) {
		if (command == selectCommand) {
			if (button == backButton) {
				showScreen("#MAIN_MANU*", -1);
			} else if (button == randomButton) {
				currentTemplate = templates.randomTemplate(currentTemplate.category);
				previewField.setText(currentTemplate.text);
			} else if (button == prevButton) {
				currentTemplate = templates.previousTemplate(currentTemplate);
				previewField.setText(currentTemplate.text);
			} else if (button == nextButton) {
				currentTemplate = templates.nextTemplate(currentTemplate);
				previewField.setText(currentTemplate.text);
			} else if (button == sendButton) {
				// Both values are assigned before showScreen is called, so they are already in
				// Main when the popup screen is requested.
				main.smsText = previewField.getText();
				main.smsReceiverNumber = main.savings.contactStore.current.phone;
				showScreen("SmsSendingPopup", -1);
			}
			// This runs after every select command, including back and send, so the picture is
			// reloaded on those too.
			imagePanel.setItem(0, createImage());
		}
	}

	public final void onKeyPressed(int i) {
		// When the arrow panel is not focused, left and right step through templates directly and
		// consume the key. With the arrow panel focused, or for other keys, the event goes to the
		// superclass.
		if (getFocused() != arrowPanel) {
		if (Layout.display.getGameAction(i) == Canvas.LEFT) {
			currentTemplate = templates.previousTemplate(currentTemplate);
			previewField.setText(currentTemplate.text);
			imagePanel.setItem(0, createImage());
			return;
		} else if (Layout.display.getGameAction(i) == Canvas.RIGHT) {
			currentTemplate = templates.nextTemplate(currentTemplate);
			previewField.setText(currentTemplate.text);
			imagePanel.setItem(0, createImage());
			return;
		}
}
		super.onKeyPressed(i);
	}
}
