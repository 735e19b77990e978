package unnamed;

/**
 * A screen painted on the Layout.
 */
public interface View extends Displayable {
}
