package app.taskexecutor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Abstract class to running operations on other threads.
 * 1. 在应用主线程执行
 * 2. 在磁盘IO（独立线程中执行）
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class TaskExecutor {
    /**
     * 在应用主线程执行
     *
     * @param runnable The runnable to be executed.
     */
    public abstract void postToMainThread(@NonNull Runnable runnable);

    /**
     * 当前应用线程是否为主线程
     *
     * @return true表示当前线程是主线程，否则不是主线程
     */
    public abstract boolean isMainThread();

    /**
     * 在磁盘IO（独立线程中执行）
     *
     */
    public abstract void executeOnDiskIO(@NonNull Runnable runnable);

    /**
     * 当前为主线程时直接执行，否则交给executeOnDiskIO执行
     *
     */
    public void executeSafely(@NonNull Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns. Otherwise it is
        // handed to executeOnDiskIO and may run later on another thread.
        if (isMainThread()) {
            runnable.run();
        } else {
            executeOnDiskIO(runnable);
        }
    }

}
