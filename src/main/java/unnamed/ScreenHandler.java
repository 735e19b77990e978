package unnamed;

/**
 * Marks a screen that handles its own commands.
 */
public interface ScreenHandler {
}
