package app.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import b.b_2;
import b.i0_2;
import b.j0_2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

import o6.h_2;

/**
 * One animation of an ExtendedFloatingActionButton, built by createAnimator as an AnimatorSet.
 * Listeners added here should be removed with removeAnimationListener once they are no longer
 * needed.
 */
public interface FabAnimationController {

    void run();

    void addAnimationListener(@i0_2 Animator.AnimatorListener animatorListener);

    void setCallback(@j0_2 ExtendedFloatingActionButton.h_2 callback);

    void setSpec(@j0_2 h_2 spec);

    void finish();

    void removeAnimationListener(@i0_2 Animator.AnimatorListener animatorListener);

    h_2 getCurrentSpec();

    @b_2
    int getDefaultSpecResource();

    void cancel();

    @j0_2
    h_2 getSpec();

    AnimatorSet createAnimator();

    List<Animator.AnimatorListener> getListeners();

    boolean isActive();

    void onAnimationStart(Animator animator);

};
