/*
 * Static helpers for rethrowing. propagate always throws. throwIfFatal rethrows only
 * VirtualMachineError, ThreadDeath and LinkageError, and returns normally for any other Throwable,
 * so the caller can handle the rest.
 */
package app.rx.util;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.util.ExceptionHelper;

public final class Exceptions {

    public Exceptions() {
        throw new IllegalStateException("No instances!");
    }

    @NonNull
    public static RuntimeException propagate(@NonNull Throwable throwable) {
        throw ExceptionHelper.wrapOrThrow(throwable);
    }

    public static void throwIfFatal(@NonNull Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
