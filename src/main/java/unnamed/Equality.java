package unnamed;

public final class Equality {

    private Equality() {
    }

    /** Whether both are null or the first equals the second. */
    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
