// Stand-in for Android-SpinKit's Sprite: a ring of dots that turns while it runs.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * This class can be used directly, is built from a dot count and redraws every 50 ms through
 * scheduleSelf. The library's Sprite is abstract, and its subclasses animate through a
 * ValueAnimator.
 */
public class Sprite extends Drawable implements Animatable, Runnable {
    private static final long FRAME_MS = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dots;
    private int step;
    private boolean running;

    public Sprite(int dots) {
        this.dots = dots;
        paint.setColor(Color.DKGRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f;
        float dot = radius / 5f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < dots; i++) {
            double angle = 2 * Math.PI * (i + step) / Math.max(dots, 8);
            paint.setAlpha(alpha * (i + 1) / dots);
            canvas.drawCircle(b.exactCenterX() + (float) Math.cos(angle) * (radius - dot),
                    b.exactCenterY() + (float) Math.sin(angle) * (radius - dot), dot, paint);
        }
        paint.setAlpha(alpha);
    }

    @Override
    public void run() {
        step++;
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
