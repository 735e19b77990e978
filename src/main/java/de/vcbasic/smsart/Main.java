package de.vcbasic.smsart;

import unnamed.AboutFactory;
import unnamed.ContactDeleteQueryFactory;
import unnamed.NewContactFactory;
import unnamed.ContactSelectFactory;
import unnamed.EditContactFactory;
import unnamed.ExitScreenFactory;
import unnamed.HelpScreenFactory;
import unnamed.LanguageSelectFactory;
import unnamed.Layout;
import unnamed.LoadFromPimFactory;
import unnamed.MainMenuFactory;
import unnamed.MidletApp;
import unnamed.ResultPopupFactory;
import unnamed.SmsTemplateFactory;
import unnamed.NoContactsFactory;
import unnamed.ScreenManager;
import unnamed.SelectContactPopupFactory;
import unnamed.SelectNewContactFactory;
import unnamed.SelectSmsReceiverFactory;
import unnamed.SelectSmsTypeFactory;
import unnamed.SmsSendFactory;
import unnamed.SmsTemplates;
import unnamed.SplashScreen;
import unnamed.StorageHandler;
import unnamed.StringTable;

/**
 * The MIDlet: shows a splash screen while the savings load, then the main menu.
 */
public final class Main extends MidletApp {
	/** The running application. */
	public static Main instance;

	/** The saved language and contacts. */
	public StorageHandler savings;
	/** The texts of the selected language. */
	public StringTable language;
	/** The SMS templates in the selected language. */
	public SmsTemplates smsData;
	/** The SMS type chosen in the type popup: 0, 1 or 2. */
	public int requestedSmsType;
	/** The message about to be sent. */
	public String smsText;
	/** The phone number the message goes to. */
	public String smsReceiverNumber;
	/** Whether the last message was sent. */
	public boolean smsSendingResult;

	private boolean started;

	public Main() {
		instance = this;
	}

	/** Opens the named screen. */
	public void requestScreenChange(String name, int transition) {
		screenManager.changeScreen(name, transition);
	}

	/** Persists the savings. */
	public void save() {
		if (savings != null) {
			savings.save();
		}
	}

	protected void startApp() {
		// a resumed application keeps its screen
		if (started) {
			return;
		}
		started = true;
		// the texts come first: Styles and CommandScreen read them when first used
		language = new StringTable();
		savings = new StorageHandler();
		savings.startLoading();

		screenManager = new ScreenManager();
		screenManager.register(new MainMenuFactory());
		screenManager.register(new HelpScreenFactory());
		screenManager.register(new ExitScreenFactory());
		screenManager.register(new AboutFactory());
		screenManager.register(new LanguageSelectFactory());
		screenManager.register(new ContactSelectFactory());
		screenManager.register(new SelectContactPopupFactory());
		screenManager.register(new EditContactFactory());
		screenManager.register(new ContactDeleteQueryFactory());
		screenManager.register(new SelectNewContactFactory());
		screenManager.register(new NewContactFactory());
		screenManager.register(new LoadFromPimFactory());
		screenManager.register(new SelectSmsTypeFactory());
		screenManager.register(new SelectSmsReceiverFactory());
		screenManager.register(new SmsTemplateFactory());
		screenManager.register(new SmsSendFactory());
		screenManager.register(new ResultPopupFactory());
		screenManager.register(new NoContactsFactory());

		Layout.getLayout(this).show(new SplashScreen(this));
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		save();
	}

	/**
	 * Called by the splash screen's timer: waits for the savings, selects the saved language and
	 * opens the main menu.
	 */
	public void splashScreenDone() {
		while (!savings.ready) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
		if (savings.languageName != null) {
			language.select(savings.languageName);
		}
		smsData = new SmsTemplates();
		requestScreenChange("#MAIN_MANU*", -2);
	}
}
