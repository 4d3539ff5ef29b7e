/*
 * Declares the operations for an animation of an extended floating action button: building and
 * running an animator set, cancelling or finishing it, tracking its listeners and start, and
 * choosing the motion spec, either one set directly or one named by an animator resource.
 */
package app.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

import com.google.android.material.animation.MotionSpec;

public interface FabAnimationController {

    void run();

    void addAnimationListener(@NonNull Animator.AnimatorListener animatorListener);

    void setCallback(@Nullable ExtendedFloatingActionButton.OnChangedCallback callback);

    void setSpec(@Nullable MotionSpec spec);

    void finish();

    void removeAnimationListener(@NonNull Animator.AnimatorListener animatorListener);

    MotionSpec getCurrentSpec();

    @AnimatorRes
    int getDefaultSpecResource();

    void cancel();

    @Nullable
    MotionSpec getSpec();

    AnimatorSet createAnimator();

    List<Animator.AnimatorListener> getListeners();

    boolean isActive();

    void onAnimationStart(Animator animator);

};
