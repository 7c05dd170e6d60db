package com.fenretro.instacleaner.ui.common;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradientFactory {

    /**
     * Needs exactly three colors, because there are three stops. LinearGradient throws
     * IllegalArgumentException when the two arrays differ in length.
     */
    public static LinearGradient createGradient(int width, int height, int... colors) {
        // Offsets the horizontal span when height exceeds width. Example: width 100 and height 300
        // give center 100, so the gradient runs from x=100 to x=200.
        int center = (height - width) / 2;
        return new LinearGradient(center, 0, width + center, 0, colors, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
    }
}
