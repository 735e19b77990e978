package unnamed;

import de.vcbasic.smsart.Main;

import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shown while the application starts: a dark screen with a loading text. Tells its listener when
 * its time is up. Uses neither Styles nor CommandScreen, since the language is not chosen yet.
 */
public final class SplashScreen extends ScreenBase {
	/** How long the splash screen stays, in milliseconds. */
	private static final int DURATION = 1500;

	/** Runs the SplashScreenTimerTask once; cleared by the task. */
	Timer timer;
	/** Told when the splash screen is done. */
	final Main listener;

	public SplashScreen(Main listener) {
		this.listener = listener;
		timer = new Timer();
		timer.schedule(new SplashScreenTimerTask(this), DURATION);
	}

	protected void paintContent(Graphics g) {
		int width = Layout.display.getWidth();
		int height = Layout.display.getHeight();
		g.setColor(0x202020);
		g.fillRect(0, 0, width, height);
		Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		g.setFont(font);
		g.setColor(0xFFFFFF);
		g.drawString(StringTable.get(174), width / 2, (height - font.getHeight()) / 2,
				Graphics.HCENTER | Graphics.TOP);
	}
}
