/*
 * Hands out view IDs: above JELLY_BEAN_MR1 via View.generateViewId, otherwise from a process-wide
 * atomic counter starting at 1.
 */
package se.alvotia.belarus.multilang.util;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class IDUtils {

    private final static AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static int generateId() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return generateViewId();
        } else {
            return View.generateViewId();
        }
    }

    private static int generateViewId() {
        while (true) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            // Wraps past 0x00FFFFFF to 1, keeping IDs positive; a failed compareAndSet means
            // another thread advanced the counter, so the loop retries.
            if (newValue > 0x00FFFFFF)
                newValue = 1;
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
