// Stand-in for com.google.android.material.animation.MotionSpec (Material Components): the motion
// (named animation timings) of a material component. The project only names the type, in the
// FabAnimationController interface that nothing implements, so no member is stood in.
package com.google.android.material.animation;

public class MotionSpec {
}
