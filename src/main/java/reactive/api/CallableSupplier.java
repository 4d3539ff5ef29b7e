/*
 * Narrows Callable so call() declares no checked exception to implementers or callers.
 */
package reactive.api;

import java.util.concurrent.Callable;

public interface CallableSupplier<T> extends Callable<T> {
    @Override
    T call();
}
