package unnamed;

public interface Tickable {
    /**
     * Advances one animation frame at time; what changes is added to region.
     */
    void tick(long time, DirtyRegion region);
}
