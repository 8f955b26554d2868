// Stand-in for AVLoadingIndicatorView: three dots that pulse in turn while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final long FRAME_MS = 120;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indicatorName and indicatorColor attributes are not read here, unlike the library,
        // so this view always draws grey pulsing dots.
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        float radius = Math.min(cell, getHeight()) / 3f;
        for (int i = 0; i < 3; i++) {
            float r = i == step % 3 ? radius : radius * 0.6f;
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, r, paint);
        }
        if (isShown()) {
            step++;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
