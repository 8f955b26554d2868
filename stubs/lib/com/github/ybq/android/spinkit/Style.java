// Stand-in for Android-SpinKit's Style: the number of dots the stand-in Sprite spins.
package com.github.ybq.android.spinkit;

public enum Style {
    ONE_DOT, TWO_DOTS, THREE_DOTS, FOUR_DOTS, FIVE_DOTS, SIX_DOTS,
    SEVEN_DOTS, EIGHT_DOTS, NINE_DOTS, TEN_DOTS, ELEVEN_DOTS, TWELVE_DOTS
}
