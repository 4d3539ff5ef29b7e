// Stand-in for com.google.android.material.animation.MotionSpec (material, not served): the motion
// timings of a material component. The project only names the type.
package com.google.android.material.animation;

public class MotionSpec {
}
