/*
 * Cubic ease-out: returns change·((t/duration − 1)³ + 1), 0 at t = 0 and change at t = duration.
 */
package com.dravadex.menfan.base.components.zoomimage;

/**
 * An easing function.
 */
public final class EaseOutCubic {
    public static float easeOut(float t, float change, float duration) {
        t /= duration;
        t--;
        return change * ((t * t * t) + 1.0f);
    }
}
