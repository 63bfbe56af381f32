/*
 * Holds a static review-mode flag that callers set directly and read through isEnabled; false by
 * default.
 */
package unnamed;

/** Whether the app runs in the store-review mode, where the start helper stays off. */
public final class AuditMode {

    public static boolean enabled;

    private AuditMode() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
