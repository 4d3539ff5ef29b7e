// Stand-in for com.google.android.material.animation.MotionSpec (Material Components): named
// animation timings (delay, duration, interpolator), read from an animator resource whose
// ObjectAnimators name the properties.
package com.google.android.material.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MotionSpec {

    private final Map<String, ValueAnimator> timings = new HashMap<>();

    public static MotionSpec createFromResource(Context context, int id) {
        Animator animator = AnimatorInflater.loadAnimator(context, id);
        MotionSpec spec = new MotionSpec();
        if (animator instanceof AnimatorSet) {
            for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                spec.add(child);
            }
        } else {
            spec.add(animator);
        }
        return spec;
    }

    private void add(Animator animator) {
        if (!(animator instanceof ObjectAnimator)) {
            throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
        }
        ObjectAnimator anim = (ObjectAnimator) animator;
        timings.put(anim.getPropertyName(), anim);
    }

    public boolean hasTiming(String name) {
        return timings.containsKey(name);
    }

    /** The timing of the named property (an animator carrying its delay, duration and interpolator). */
    public ValueAnimator getTiming(String name) {
        if (!hasTiming(name)) {
            throw new IllegalArgumentException();
        }
        return timings.get(name);
    }

    public void setTiming(String name, ValueAnimator timing) {
        timings.put(name, timing);
    }

    /** The end of the latest timing: delay + duration. */
    public long getTotalDuration() {
        long total = 0;
        for (ValueAnimator timing : timings.values()) {
            total = Math.max(total, timing.getStartDelay() + timing.getDuration());
        }
        return total;
    }
}
