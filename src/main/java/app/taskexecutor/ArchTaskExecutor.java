/*
 * A singleton TaskExecutor that forwards every call to a replaceable delegate, which starts as a
 * DefaultTaskExecutor. Two static Executor fields wrap posting to the main thread and to disk IO.
 * They look up the singleton on each execute, so code holding them follows any later setDelegate
 * call.
 */
package app.taskexecutor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ArchTaskExecutor extends TaskExecutor {
    @NonNull
    public TaskExecutor mDefaultTaskExecutor;
    @NonNull
    public TaskExecutor mDelegate;

    public ArchTaskExecutor() {
        mDefaultTaskExecutor = new DefaultTaskExecutor();
        // The delegate starts as the default, so forwarding works before setDelegate is ever
        // called.
        mDelegate = mDefaultTaskExecutor;
    }

    @NonNull
    public static Executor getIOThreadExecutor() {
        return mDiskIOExecutor;
    }

    @NonNull
    public static ArchTaskExecutor getInstance() {
        // Double-checked locking on the volatile field: the fast path skips the lock once the
        // instance exists.
        if (sInstance != null) {
            return sInstance;
        }
        // Double-check idiom
        synchronized (ArchTaskExecutor.class) {
            // 双重判断，避免多线程重复创建对象
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        return mMainThreadExecutor;
    }

    /**
     * 设置自定义的TaskExecutor，传入null时恢复默认的TaskExecutor
     *
     * @param taskExecutor 自定义的TaskExecutor
     */
    public void setDelegate(@Nullable TaskExecutor taskExecutor) {
        // Passing null restores the default instance kept in mDefaultTaskExecutor instead of
        // building a new one.
        mDelegate = taskExecutor == null ? mDefaultTaskExecutor : taskExecutor;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

    @NonNull
    public static final Executor mMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // getInstance runs at execute time rather than at class initialization, so the current
            // delegate is used for each command.
            getInstance().postToMainThread(command);
        }
    };
    @NonNull
    public static final Executor mDiskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };
    public static volatile ArchTaskExecutor sInstance;
}
