package unnamed;

/**
 * Style value naming the busy gauge's animation; nothing reads it.
 */
public final class GaugeAnimation {
}
