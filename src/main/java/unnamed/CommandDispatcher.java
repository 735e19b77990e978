package unnamed;

import javax.microedition.lcdui.CommandListener;

/**
 * Hands the commands of a native displayable on to an ActionListener.
 */
public final class CommandDispatcher implements CommandListener {
    private final ActionListener listener;
    private final Displayable owner;

    public CommandDispatcher(ActionListener listener, Displayable owner) {
        this.listener = listener;
        this.owner = owner;
    }

    public final void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {
        listener.onAction((Command) c);
    }
}
