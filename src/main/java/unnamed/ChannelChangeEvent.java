/*
 * Event carrying the new activity channel type as an int.
 */
package unnamed;

/** Tells that the activity channel changed. */
public final class ChannelChangeEvent {

    public final int type;

    public ChannelChangeEvent(int type) {
        this.type = type;
    }
}
