/*
 * Fills a HashMap keyed by int, through typed putters or direct map access, and build() freezes a
 * copy of it into an anonymous ValueSet that reads entries on demand. Missing keys read as null
 * from objectValue and 0 from longValue, which is all EMPTY ever returns.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects values under numeric keys and builds a ValueSet over them. A ValueSet.ValueGetter put
 * in is asked for its value each time the key is read.
 */
public class ValueSetBuilder {
    public static final ValueSet EMPTY = create().build();

    public final Map<Integer, Object> map = new HashMap<>();
    // The callers reach the same map under both names.
    public final Map<Integer, Object> values = map;

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public void putInt(int key, int value) {
        map.put(key, value);
    }

    public void putLong(int key, long value) {
        map.put(key, value);
    }

    public void putBoolean(int key, boolean value) {
        map.put(key, value);
    }

    public ValueSet build() {
        // Copied, so puts after build don't reach this ValueSet; only ValueGetter entries can
        // change what it returns.
        final Map<Integer, Object> entries = new HashMap<>(map);
        return new ValueSet() {
            private Object read(int key) {
                Object value = entries.get(key);
                return value instanceof ValueGetter ? ((ValueGetter) value).get() : value;
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                // type.cast throws ClassCastException on a mismatch: a value put with putLong and
                // read as Integer.class fails, since it is stored as a Long.
                return type.cast(read(key));
            }

            @Override
            public long longValue(int key) {
                Object value = read(key);
                // Any Number widens, so putInt(5, 3) reads back as 3L; a Boolean or String entry
                // throws ClassCastException.
                return value == null ? 0 : ((Number) value).longValue();
            }
        };
    }
}
