package unnamed;

/**
 * Style value for the separator between list entries; nothing reads it.
 */
public final class Separator {
}
