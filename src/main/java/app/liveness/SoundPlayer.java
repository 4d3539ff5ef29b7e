/*
 * Plays raw-resource prompt sounds for liveness detection steps through one MediaPlayer. The
 * player is reset before each sound, prepared asynchronously and started once ready. getSoundResId
 * maps a detection type to its configured sound, and setCompletionAction queues that sound to play
 * once after the current one ends. release drops both the player and the context, after which
 * playRawResource does nothing.
 */
package app.liveness;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.megvii.kas.livenessdetection.Detector;

import livenessconfig.LivenessConfig;

public class SoundPlayer {
    public MediaPlayer mediaPlayer;
    public Context context;

    public SoundPlayer(Context context) {
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
    }

    public void release() {
        context = null;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void reset() {
        if (mediaPlayer != null) mediaPlayer.reset();
    }

    /**
     * Must be called before release, since mediaPlayer is used here without a null check.
     */
    public void setCompletionAction(final Detector.c_2 type) {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playRawResource(getSoundResId(type));
                // Clearing the listener makes the chained sound play only once instead of
                // restarting at every completion.
                SoundPlayer.this.mediaPlayer.setOnCompletionListener(null);
            }
        });
    }

    public void playRawResource(int rawResId) {
        if (mediaPlayer == null) return;
        mediaPlayer.reset();
        try {
            AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(rawResId);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The descriptor can be closed as soon as setDataSource returns.
            assetFileDescriptor.close();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    SoundPlayer.this.mediaPlayer.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSoundResId(Detector.c_2 detectionType) {
        switch (detectionType) {
            case POS_PITCH:
                return LivenessConfig.Thresholds.pitchSound;
            case POS_YAW_LEFT:
            case POS_YAW_RIGHT:
            case POS_YAW:
                return LivenessConfig.Thresholds.yawSound;
            case MOUTH:
                return LivenessConfig.Thresholds.mouthSound;
            case BLINK:
                return LivenessConfig.Thresholds.blinkSound;
        }
        return -1;
    }

}
