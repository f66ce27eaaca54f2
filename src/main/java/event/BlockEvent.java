package event;

/**
 * A main-thread block seen by the lag monitor.
 */
public class BlockEvent {
}
