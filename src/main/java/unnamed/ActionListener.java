package unnamed;

/**
 * Receives each command that is acted on through onAction.
 */
public interface ActionListener {

    /**
     * Handle action of a command
     * @param command the command
     */
    public void onAction(Command command);
}
