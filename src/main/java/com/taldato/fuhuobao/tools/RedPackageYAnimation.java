/*
 * Spins a view one full turn around its vertical axis over 650 ms, slowing toward the end.
 */
package com.taldato.fuhuobao.tools;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class RedPackageYAnimation extends Animation {
    int centerX,centerY;
    Camera camera=new Camera();
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Both pivot coordinates come from width, so the vertical pivot sits width/2 from the top.
        centerX=centerY=width/2;
        setDuration(650);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix=t.getMatrix();
        // Saving and restoring the camera keeps each frame's rotation from adding to the previous
        // one.
        camera.save();
        camera.rotateY(360*interpolatedTime);
        camera.getMatrix(matrix);
        // Moving the pivot to the origin before the rotation and back after it makes the turn
        // happen around the pivot instead of the top-left corner.
        matrix.preTranslate(-centerX,-centerY);
        matrix.postTranslate(centerX,centerY);
        camera.restore();
    }
}
