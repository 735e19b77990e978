package unnamed;

/**
 * Receives the commands of a popup that returns to its screen.
 */
public interface Navigator {
    void handleCommand(Command command);
}
