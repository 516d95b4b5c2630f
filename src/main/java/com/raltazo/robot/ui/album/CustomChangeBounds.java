/*
 * Reuses the platform ChangeBounds animator but gives it a fixed 500 ms duration and the
 * fast-out-slow-in interpolator.
 */
package com.raltazo.robot.ui.album;

import android.animation.Animator;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class CustomChangeBounds extends ChangeBounds {

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);

        // Returns no animator when either side's values are missing or the parent produced none,
        // and the framework then does not animate this change.
        if (startValues == null || endValues == null || changeBounds == null) {
            return null;
        }

        //这里可以自定义时长和路径插值器
        changeBounds.setDuration(500);
        changeBounds.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(), android.R.interpolator.fast_out_slow_in));

        return changeBounds;
    }
}
