/*
 * Stores each value the observed source delivers, null included, in a volatile field so other
 * threads read the latest one.
 */
package unnamed;

import androidx.lifecycle.Observer;

/** Keeps the last app state posted on the message bus. */
public final class StateObserver implements Observer<Integer> {

    public static final StateObserver INSTANCE = new StateObserver();

    public volatile Integer state;

    private StateObserver() {
    }

    @Override
    public void onChanged(Integer state) {
        this.state = state;
    }
}
