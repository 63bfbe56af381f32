/*
 * Each key gets one MutableLiveData, made on first use and shared by posts and subscribers; an
 * observer only sees values of the class it asked for.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/** Hands the values posted under a key to the observers subscribed to that key, on the main thread. */
public final class MessageBus {

    public static final String KEY_STATE_CHANGED = "state_changed";
    public static final MessageBus INSTANCE = new MessageBus();

    public final Registry registry = new Registry();

    private MessageBus() {
    }

    public static final class Registry {
        private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

        /**
         * Synchronized so two threads asking for the same new key get one channel, not two.
         */
        private synchronized MutableLiveData<Object> channel(String key) {
            MutableLiveData<Object> channel = channels.get(key);
            if (channel == null) {
                channel = new MutableLiveData<>();
                channels.put(key, channel);
            }
            return channel;
        }

        /** Without an owner the observer stays subscribed for good; with one, while the owner is active. */
        @SuppressWarnings("unchecked")
        public <T> void subscribe(String key, Class<?> type, LifecycleOwner owner, Observer<T> observer) {
            // Values of any other type on the same key are dropped for this observer without
            // notice.
            Observer<Object> typed = value -> {
                if (type.isInstance(value)) {
                    observer.onChanged((T) value);
                }
            };
            // As with any LiveData, a new subscriber is also handed the channel's latest value if
            // one was set.
            if (owner == null) {
                channel(key).observeForever(typed);
            } else {
                channel(key).observe(owner, typed);
            }
        }

        public void post(String key, Object value) {
            // postValue hands the value to the main thread; if several posts come before it runs,
            // only the last is delivered.
            channel(key).postValue(value);
        }
    }
}
