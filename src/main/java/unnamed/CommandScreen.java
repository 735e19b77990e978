/*
 * Builds menu-style screens whose items report to the screen, and funnels item selections and
 * soft-key commands into the single abstract onCommand. The select, OK and back commands are
 * static, so every screen shares them, and reinitCommands rebuilds them from the string table. The
 * highest-priority back, cancel or exit command also gets an on-screen button, and selecting that
 * button is turned into the command itself. showScreen stores the selected index in a ScreenState
 * before leaving, and updateNavigation reads that state's transition value to restore or set the
 * selection when the screen is shown.
 */
package unnamed;

public abstract class CommandScreen extends ItemScreen implements ActionListener, ItemListener, ScreenHandler {
    /**
     * Items report selection with this object, and onAction and subclasses compare it by identity.
     */
    public static Command selectCommand;
    public static Command okCommand;
    public static Command backCommand;
    private Command leftCommand;
    private Action commandButton;
    private final ScreenState navState;

    /**
     * Also run by the static initializer, so the commands exist before the first screen is built.
     */
    public static void reinitCommands() {
        selectCommand = new Command(StringTable.get(52), Command.ITEM, 1);
        okCommand = new Command(StringTable.get(50), Command.BACK, 1);
        backCommand = new Command(StringTable.get(49), Command.CANCEL, 1);
    }

    public CommandScreen(String title, ScreenState navState, Style style) {
        super(title, style);
        this.navState = navState;
        this.setCommandListener(this);
    }

    /**
     * Any item attached here sends its selections to this screen's onAction, tagged with
     * selectCommand.
     */
    public final int attach(Action item, Style style) {
        item.setDefaultCommand(selectCommand);
        item.setItemListener(this);
        return super.attach(item, style);
    }

    public final void addItem(int index, Action item) {
        this.addItemAt(index, item, null);
    }

    public final void addItemAt(int index, Action item, Style style) {
        item.setDefaultCommand(selectCommand);
        item.setItemListener(this);
        super.addItemAt(index, item, style);
    }

    public final Action addLabel(String text, Style style) {
        return this.createLabel(null, text, false, style);
    }

    public final Action addLabel(String text, boolean selectable, Style style) {
        return this.createLabel(null, text, selectable, style);
    }

    private Action createLabel(String label, String text, boolean selectable, Style style) {
        TextLabel textLabel = new TextLabel(null, text);
        return this.appendItemChecked(textLabel, selectable, style);
    }

    public final Action appendItem(Action item, boolean selectable) {
        return this.appendItemChecked(item, selectable, null);
    }

    /**
     * Items that are not selectable get neither a default command nor this listener, and their
     * focus mode is set to 0 once they are attached.
     */
    public final Action appendItemChecked(Action item, boolean selectable, Style style) {
        if (selectable) {
            item.setDefaultCommand(selectCommand);
            item.setItemListener(this);
        }

        super.attach(item, style);
        if (!selectable) {
            item.setFocusMode(0);
        }

        return item;
    }

    public final void addCommand(Command command) {
        this.addCommand(command, false);
    }

    /**
     * The boolean argument is not read.
     */
    public final void addCommand(Command command, boolean unused) {
        int type = command.getCommandType();
        if (type == Command.BACK || type == Command.CANCEL || type == Command.EXIT) {
            // The highest-priority back, cancel or exit command also gets an on-screen button
            if (this.leftCommand == null || command.getPriority() < this.leftCommand.getPriority()) {
                this.leftCommand = command;
                String label = command.getLabel();
                TextLabel button = new TextLabel(null, label);
                button.setDefaultCommand(selectCommand);
                button.setItemListener(this);
                this.addItemAt(32, button, Styles.verticalSlidingCommandButton);
                this.commandButton = button;
            }
        }

        super.addCommand(command);
    }

    public final void onAction(Command command, Action item) {
        // Selecting the button hands the left command on with a null item, so subclasses see it
        // just as they would the soft key.
        if (item == this.commandButton && command == selectCommand) {
            this.onCommand(this.leftCommand, null);
        }
        else {
            this.onCommand(command, item);
        }
    }

    public final void onAction(Command command) {
        this.onCommand(command, null);
    }

    public abstract void onCommand(Command command, Action item);

    public final void showScreen(String screenName, int transition) {
        // Stored so that updateNavigation can put the selection back when the screen returns with
        // transition -4.
        this.navState.selectedIndex = this.getSelectedIndex();
        MidletApp.DAISY_MIDLET_INSTANCE.screenManager.changeScreen(screenName, transition);
    }

    public void updateNavigation() {
        super.updateNavigation();
        if (this.navState != null) {
            int transition = this.navState.transition;
            int count = this.getItemCount();
            int savedIndex = this.navState.selectedIndex;
            // Each branch returns only after it changes the selection. If the saved index is out
            // of range (for example 5 with 3 items), or if the list is empty, the selection stays
            // as the base class left it.
            if (transition == -4) {
                if (savedIndex >= 0 && count > savedIndex) {
                    this.setSelectedIndex(savedIndex);
                    return;
                }
            } else if (transition == -2) {
                if (count > 0) {
                    this.setSelectedIndex(0);
                    return;
                }
            } else if (transition == -3) {
                if (count > 0) {
                    this.setSelectedIndex(count - 1);
                    return;
                }
            } else if (transition == -5 && this.commandButton != null) {
                this.focusItem(this.commandButton, false);
            }
        }
    }

    static {
        reinitCommands();
    }
}
