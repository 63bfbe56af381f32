package unnamed;

/** Thread names that carry the name of the class that made the thread. */
public final class ThreadNames {

    private ThreadNames() {
    }

    /** prefix#name, or name as it is when it already starts with prefix. */
    public static String makeThreadName(String name, String prefix) {
        return name.startsWith(prefix) ? name : prefix + "#" + name;
    }
}
