package unnamed;

import javax.microedition.lcdui.Graphics;

/** 
 * An abstract superclass for the application's screens.
 *
 * @see ActionListener
 */
public abstract class ScreenBase implements View{
	/**
	 * Switches the display into full screen mode.
	 * The argument is ignored; full screen mode is always requested.
	 * 
	 * @param mode ignored
	 * @see ScreenBase#show()
	 * @see ScreenBase#hide() 
	 */
	public void setFullScreen(boolean mode) {
		// Full screen is always requested here; any failure while switching is ignored.
		try {
			if (Layout.display != null) {
				Layout.display.setFullScreenMode(true);
			}
		} catch (Exception e) {}
	}

	/**
	 * Overridable method the system calls when this screen
	 * receives a key press event. For example, a 3 keypress
	 * would have a <i>keyCode</i> value of 51.
	 *
	 * @param keyCode the code of the keypress event
	 */
	protected void onKeyPressed(int keyCode){}

	/**
	 * Overridable method the system calls when this screen
	 * receives a key release event.
	 *
	 * @param keyCode the code of the key release event
	 */
	protected void onKeyReleased(int keyCode){}

	/**
	 * Overridable method the system calls when this screen
	 * receives a key hold event.
	 *
	 * @param keyCode the code of the key repeat event
	 */
	protected void onKeyRepeated(int keyCode){}

	/**
	 * Asks the display to repaint the currently
	 * shown screen, if there is a display.
	 */
	public static void repaintScreen() {
		Layout d = Layout.display;
		if (d != null) {
			d.repaint();
		}
	}

	/** Display this screen: sets the full screen mode,
	 * adds this screen's commands and listener to the display
	 * and sets the title.
	 */
	protected final void show() {
		Layout d = Layout.display;
		// Full screen only when there are no commands and no title, since those need the normal
		// screen area to appear.
		d.setFullScreenMode(commands == null && title == null);
		if (commands != null) {
			Object[] array = commands.items;
			// Live commands sit at the front of items and unused slots are null, so the first null
			// ends the scan.
			for (int i = 0; i < array.length; i++) {
				Command co = (Command)array[i];
				if (co == null) {
					break;
				}
				d.addCommand(co);
			}
			// The listener is attached only when this screen has commands.
			d.setActionListener(commandListener);
		}
		d.setTitle(title);
		shown = true;
		onShow();
	}

	/**
	 *  Removes this screen's commands from the display,
	 *  except those also used by the display's current screen.
	 */
	protected final void hide() {
		if (commands != null) {
			Object[] array = commands.items;
			Layout d = Layout.display;
			ScreenBase current = d.current;
			for (int i = 0; i < array.length; i++) {
				Command co = (Command)array[i];
				if (co == null) {
					break;
				}
				// Commands also used by the display's current screen stay, so handing over to that
				// screen does not strip its menu.
				if (current != null && current.commands != null && current.commands.contains(co)) {
					continue;
				}
				d.removeCommand(co);
			}
		}
		// The flag is cleared before onHide runs, so later title or command changes no longer
		// reach the display.
		shown = false;
		onHide();
	}

	/** Hides this screen.
	 */
	protected final void close() {
		hide();
	}

	/** Called after this screen has been shown.
	 * Returns without doing anything unless
	 * overridden.
	 */
	public void onShow() {}

	/**
	 * Called after this screen has been hidden.
	 * Returns without doing anything unless
	 * overridden.
	 */
	public void onHide() {}

	/**
	 * Overridable method to paint the contents of the
	 * screen in the given graphics context.
	 * 
	 * @param g the graphics context you will use 
	 *        to paint the screen contents
	 * @see #show()  
	 */
	protected abstract void paintContent(Graphics g);

	/**
	 * Called when the size of the display changes.
	 * Does nothing unless overridden.
	 * @param w the width of the current displayable
	 * @param h the height of the current displayable  
	 */
	public void sizeChanged(int w, int h){}

	/** Returns the height of the displayable
	 * @see #sizeChanged(int,int)
	 * @return the height of the displayable
	 */
	public final int getHeight() {
		// With commands the display height is used, which leaves room for the command bar; without
		// commands the full screen height applies.
		if (commands != null) {
			return Layout.display.height;
		} else {
			return Layout.screenHeight();
		}
	}

	private String title;

	/** 
	 * Sets the title associated with the screen. If this screen
	 * is currently shown, the title on the display is changed too.
	 *
	 * @param title the new title to be displayed
	 * @see #getTitle() 
	 */
	public void setTitle(String title){
		this.title = title;
		// While hidden, only the stored title changes; show() pushes it to the display later.
		if (shown) {
			Layout.display.setTitle(title);
		}
	}

	/** Returns the current title of the screen
	 * @return the title
	 * @see #setTitle(String) 
	 */
	public String getTitle(){
		return title;
	}

	private ActionListener commandListener;

	private ObjectList commands;

	boolean shown;

	/**
	 * Sets the listener that receives the command events of this screen.
	 * 
	 * @param listener the listener, or null for none
	 * @see ActionListener
	 */
	public void setCommandListener(ActionListener listener) {
		commandListener = listener;
	}

	/** Adds the command to this <i>Screen</i>.
	 * If the screen is shown and the command was not yet part of
	 * this screen's command set, it is added to the display as well.
	 * 
	 * @param c the command to be added 
	 */
	public void addCommand(Command c){
		if (commands == null) {
			commands = new ObjectList();
		}
		// Checked before adding, so the display receives a command only the first time it joins
		// this screen.
		boolean add = !commands.contains(c);
		commands.add(c);
		if (add && shown) {
			Layout.display.addCommand(c);
		}
	}

	/** Removes the command from this <i>Screen</i> object's
	 * internal command set.
	 * If the screen is shown and the command is no longer in the
	 * set, it is removed from the display as well.
	 *
	 * @param c the command to be removed
	 */
	public void removeCommand(Command c) {
		// With no command set a null argument returns quietly; the null check below only runs once
		// commands exist.
		if (commands == null) {
			return;
		}
		ObjectList list = commands;
		if (c == null) {
			throw new IllegalArgumentException("IdentityArrayList cannot contain null.");
		}
		int index = -1;
		// Matching is by identity, and only the first occurrence is removed.
		for (int i = 0; i < list.count; i++) {
			Object o = list.items[i];
			if (o == c) {
				index = i;
				break;
			}
		}
		if (index != -1) {
			// Later entries shift left one slot and the freed tail slot is nulled, keeping live
			// commands contiguous for the null-terminated scans.
			for (int i = index + 1; i < list.count; i++) {
				list.items[i - 1] = list.items[i];
			}
			list.count--;
			list.items[list.count] = null;
		}
		// If another reference to the same command remains in the set, the display keeps it.
		if (shown && !commands.contains(c)) {
			Layout.display.removeCommand(c);
		}
	}
}
