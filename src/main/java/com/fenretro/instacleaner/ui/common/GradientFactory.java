package com.fenretro.instacleaner.ui.common;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradientFactory {

    /**
     * Needs exactly three colors, because there are three stops. LinearGradient throws
     * IllegalArgumentException when the two arrays differ in length.
     */
    public static LinearGradient createGradient(int textWidth, int viewWidth, int... colors) {
        // Spans the text centred in the view. Example: textWidth 100 and viewWidth 300 give
        // startX 100, so the gradient runs from x=100 to x=200.
        int startX = (viewWidth - textWidth) / 2;
        return new LinearGradient(startX, 0, textWidth + startX, 0, colors, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
    }
}
