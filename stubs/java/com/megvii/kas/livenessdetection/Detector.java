// Stand-in for com.megvii.kas.livenessdetection.Detector (Megvii MegLive liveness SDK). Only its
// DetectionType enum (the action the user is asked to perform) is used; the detector itself is
// native SDK code and is not stood in.
package com.megvii.kas.livenessdetection;

public final class Detector {

    private Detector() {
    }

    public enum DetectionType {
        BLINK,
        MOUTH,
        POS_PITCH,
        POS_YAW,
        POS_YAW_LEFT,
        POS_YAW_RIGHT
    }
}
