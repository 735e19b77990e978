package unnamed;

/**
 * Storage loading thread
 */
final class StorageInitThread extends Thread {

    private final StorageHandler owner;

    /**
     * Create a new loader
     * @param owner the storage to load
     */
    StorageInitThread(StorageHandler owner) {
        this.owner = owner;
    }

    /**
     * Execute the load
     */
    public final void run() {
        // Progress is reset and the storage marked ready only after load returns; if load throws
        // they stay unchanged.
        owner.load();
        owner.progress = 0;
        owner.ready = true;
    }
}
