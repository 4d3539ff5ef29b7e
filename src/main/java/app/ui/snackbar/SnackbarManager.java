package app.ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Keeps at most one shown record and one waiting record. Every state change happens under mLock,
 * and timeouts are delivered on the main looper.
 */
public class SnackbarManager {

  public static final int MSG_TIMEOUT = 0;

  public static final int SHORT_DURATION_MS = 1500;
  public static final int LONG_DURATION_MS = 2750;

  public static SnackbarManager sInstance;

  public static SnackbarManager getInstance() {
    if (sInstance == null) {
      sInstance = new SnackbarManager();
    }
    return sInstance;
  }

  public final Object mLock;
  public final Handler mHandler;

  public Record mCurrentRecord;
  public Record mNextRecord;

  public SnackbarManager() {
    mLock = new Object();
    // Timeout messages carry the Record as obj, so removeCallbacksAndMessages(record) cancels only
    // that record's pending timeout.
    mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(@NonNull Message message) {
        switch (message.what){
          case MSG_TIMEOUT:
            onTimeout((Record) message.obj);
            return true;
        }
        return false;
      }
    });
  }

  /**
   * For the shown callback, this only resets the duration and restarts its timer. Otherwise the
   * new or updated record waits as next. It is shown at once only when nothing is current, or the
   * current callback has been collected and can't be dismissed.
   */
  public void show2(int duration, Callback callback) {
    synchronized (mLock) {
      if (isCurrent2(callback)) {
        // Means that the callback is already in the queue. We'll just update the duration
        mCurrentRecord.duration = duration;

        // If this is the Snackbar currently being shown, call re-schedule it's
        // timeout
        mHandler.removeCallbacksAndMessages(mCurrentRecord);
        scheduleTimeout(mCurrentRecord);
        return;
      } else if (isNext(callback)) {
        mNextRecord.duration = duration;
      } else {
        // Else, we need to create a new record and queue it
        mNextRecord = new Record(duration, callback);
      }

      // 4: dismissed because another one is waiting to be shown
      if (mCurrentRecord != null && dismissRecord(mCurrentRecord, 4)) {
        // If we currently have a Snackbar, try and cancel it and wait in line
        return;
      } else {
        // Clear out the current snackbar
        mCurrentRecord = null;
        // Otherwise, just show it now
        showNext();
      }
    }
  }

  /**
   * Example: -1 waits 1500 ms, 0 or -3 waits 2750 ms, 4000 waits 4000 ms.
   */
  private void scheduleTimeout(@NonNull Record record) {
    // -2 never times out; the record stays until it is dismissed explicitly.
    if (record.duration == -2) {
      // If we're set to indefinite, we don't want to set a timeout
      return;
    }

    // -1 stands for the short duration, other non-positive values for the long one
    int durationMs = record.duration > 0
        ? record.duration
        :(
            record.duration == -1
                ? SHORT_DURATION_MS
                : LONG_DURATION_MS);
    // Removing first keeps a single pending timeout per record, so rescheduling restarts the count
    // instead of adding a second one.
    mHandler.removeCallbacksAndMessages(record);
    mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_TIMEOUT, record), durationMs);
  }

  public void onTimeout(@NonNull Record record) {
    synchronized (mLock) {
      // A timeout for a record that is no longer current or next is stale and ignored.
      if (mCurrentRecord == record || mNextRecord == record) {
        // 2: dismissed by timeout
        dismissRecord(record, 2);
      }
    }
  }

  /**
   * Clears the current record without calling onDismiss, then promotes the waiting record if there
   * is one.
   */
  public void dismiss(Callback callback){
    synchronized (mLock) {
      if(isCurrent2(callback)){
        mCurrentRecord = null;
        if (mNextRecord != null) {
          showNext();
        }
      }
    }
  }

  public void dismissCallback(Callback callback, int event){
    synchronized (mLock) {
      if (isCurrent2(callback)) {
        dismissRecord(mCurrentRecord, event);
      } else if(isNext(callback)){
        dismissRecord(mNextRecord, event);
      }
    }
  }

  public static class Record {
    public boolean paused;
    @NonNull
    public final WeakReference<Callback> callbackRef;
    public int duration;

    public Record(int duration,
           Callback callback) {
      callbackRef = new WeakReference<>(callback);
      this.duration = duration;
    }

    /**
     * Identity comparison; null never matches.
     */
    public boolean matches(@Nullable Callback callback) {
      return callback != null && callbackRef.get() == callback;
    }
  }

  private void showNext() {
    if (mNextRecord != null) {
      mCurrentRecord = mNextRecord;
      mNextRecord = null;

      final Callback callback = mCurrentRecord.callbackRef.get();
      if (callback != null) {
        // show() runs while mLock is still held.
        callback.show();
      } else {
        // The callback doesn't exist any more, clear out the record
        mCurrentRecord = null;
      }
    }
  }

  public interface Callback {
    void show();
    void onDismiss(int event);
  }
  public boolean isCurrent(Callback callback) {
    synchronized (mLock) {
      return isCurrent2(callback);
    }
  }

  public boolean isCurrentOrNext(Callback callback) {
    synchronized (mLock) {
      return isCurrent2(callback) || isNext(callback);
    }
  }
  private boolean isCurrent2(Callback callback) {
    return mCurrentRecord != null && mCurrentRecord.matches(callback);
  }

  private boolean isNext(Callback callback) {
    return mNextRecord != null && mNextRecord.matches(callback);
  }
  public void pauseTimeout(Callback callback) {
    synchronized (mLock) {
      if (isCurrent2(callback) && !mCurrentRecord.paused) {
        mCurrentRecord.paused = true;
        mHandler.removeCallbacksAndMessages(mCurrentRecord);
      }
    }
  }

  public void restoreTimeout(Callback callback) {
    synchronized (mLock) {
      // Reschedules with the full duration whether or not the record is paused, and leaves the
      // paused flag as it is.
      if (isCurrent2(callback)) {
        scheduleTimeout(mCurrentRecord);
      }
    }
  }

  public void resumeTimeout(Callback callback) {
    synchronized (mLock) {
      // Resuming restarts the whole duration, not the time that was left.
      if (isCurrent2(callback) && mCurrentRecord.paused) {
        mCurrentRecord.paused = false;
        scheduleTimeout(mCurrentRecord);
      }
    }
  }


  /**
   * @return true if the callback was dismissed, false otherwise.
   */
  private boolean dismissRecord(
      @NonNull Record record, int event) {
    // Returns false for a collected callback, which leaves any pending timeout for the record in
    // place.
    final Callback callback = record.callbackRef.get();
    if (callback != null) {
      // Make sure we remove any timeouts for the SnackbarRecord
      mHandler.removeCallbacksAndMessages(record);
      callback.onDismiss(event);
      return true;
    }
    return false;
  }


}
