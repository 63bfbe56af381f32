/*
 * Immutable carrier of an event's outcome: success flag, code, message, the SDK's ValueSet and an
 * extra object, all fixed at construction.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * What an event carries to the EventListener: its outcome and its values.
 */
public class EventMessage {
    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;
    public final Object extra;

    public EventMessage(boolean success, int code, String message, ValueSet values, Object extra) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
        this.extra = extra;
    }
}
