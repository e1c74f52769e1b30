/*
 * Tells a caller whether to retry: only a TransactionTooLargeException on API 15 or later
 * qualifies, after a 20 ms pause. An interrupted pause is printed and still yields true.
 */
package unnamed;

import android.os.Build;
import android.os.TransactionTooLargeException;

public final class TransactionRetry {
    public static boolean retryAfterTransactionTooLarge(Exception error) {
        if (Build.VERSION.SDK_INT >= 15 && error instanceof TransactionTooLargeException) {
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }
}
