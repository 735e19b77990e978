package unnamed;

/**
 * Style value (key 39) that lays a panel's items side by side, LEFT and RIGHT moving between them.
 */
public final class NavigationPolicy {
}
