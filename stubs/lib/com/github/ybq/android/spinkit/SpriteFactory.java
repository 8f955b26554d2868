// Stand-in for Android-SpinKit's SpriteFactory.
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {

    public static Sprite create(Style style) {
        // Every style gives the same ring of dots and only the dot count differs, while the
        // library returns a separate Sprite subclass for each style.
        return new Sprite(style.ordinal() + 1);
    }
}
