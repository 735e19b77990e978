package unnamed;

public interface Tickable {
    /**
     * Receives a time value together with the Timeline it comes from.
     */
    void tick(long time, Timeline timeline);
}
