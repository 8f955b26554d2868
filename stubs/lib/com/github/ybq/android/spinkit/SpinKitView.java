// Stand-in for Android-SpinKit's SpinKitView: an indeterminate ProgressBar showing a Sprite.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    private Sprite sprite;
    private int color = Color.DKGRAY;

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // XML attributes are not read here, so it always shows twelve dots in dark grey; the
        // library's view takes its style and colour from the SpinKit_Style and SpinKit_Color
        // attributes.
        setIndeterminateDrawable(SpriteFactory.create(Style.TWELVE_DOTS));
    }

    public void setIndeterminateDrawable(Sprite d) {
        if (sprite != null) {
            d.setBounds(sprite.getBounds());
        }
        sprite = d;
        sprite.setColor(color);
        super.setIndeterminateDrawable(d);
        if (isShown()) {
            d.start();
        }
    }

    public void setColor(int color) {
        this.color = color;
        if (sprite != null) {
            sprite.setColor(color);
        }
    }
}
