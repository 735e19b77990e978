package unnamed;

/**
 * A command of the application's screens, shown on the phone's soft keys.
 */
public class Command extends javax.microedition.lcdui.Command {

    public Command(String label, int type, int priority) {
        super(label, type, priority);
    }
}
