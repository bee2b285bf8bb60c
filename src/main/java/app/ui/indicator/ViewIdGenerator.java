package app.ui.indicator;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A generator for view IDs that are unique within a single process.
 *
 * The methods are thread safe.
 */
public class ViewIdGenerator {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * A compat method for View#generateViewId()
     * This feature was added in API 17. Before 17, we have to implement by ourselves.
     */
    private static int nextCompatId() {
        // Retries whenever another thread changes the counter between get and compareAndSet.
        for (; ; ) {
            final int old = nextId.get();
            int id = old + 1;

            // wrap around to stay within 0x00FFFFFF
            if (id > 0x00FFFFFF) {
                id = 1;
            }

            if (nextId.compareAndSet(old, id)) {
                // Returns the pre-increment value, so the first ID is 1.
                return old;
            }
        }
    }

    /**
     * Generate a value suitable for use in {@link View#setId(int)}. This value is unique within a
     * single process.
     */
    public static int generateViewId() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? nextCompatId() : View.generateViewId();
    }
}
