// Stand-in for LongShadows' LongShadowsTextView: text drawn over a diagonal trail of its own shadow.
package com.sdsmdg.harjot.longshadows;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LongShadowsTextView extends AppCompatTextView {
    /**
     * The shadow length, colour and direction are fixed here, while the library's view takes its
     * shadow settings from XML attributes.
     */
    private static final int SHADOW_LENGTH = 12;
    private static final int SHADOW_COLOR = 0x33000000;

    public LongShadowsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setColor(SHADOW_COLOR);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            for (int i = 0; i < SHADOW_LENGTH; i++) {
                canvas.translate(1, 1);
                layout.draw(canvas);
            }
            canvas.restore();
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
