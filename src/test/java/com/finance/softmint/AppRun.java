/*
 * Runs the app from its launcher Intent against the StandIn server and records what each screen
 * shows. It prints every visible text and writes a PNG of the window under target/run/. Native
 * graphics mode and a fixed phone-sized configuration let the screenshots render at a set size.
 * Signing in runs only when the run.user system property is given.
 */
package com.finance.softmint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.finance.softmint.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandIn;

/**
 * Runs the app against the stand-in server: mvn -q test -Dtest=AppRun [-Drun.user=SM1001 -Drun.password=pass@1001].
 * Prints each screen's visible texts and saves its screenshot under target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws IOException {
        StandIn.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(splash, "1-splash");
        // Advances the main looper's clock by two seconds, so the splash's timed work runs and it
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity first = StartScreens.next(splash);
        show(first, "2-first-screen");
        String user = System.getProperty("run.user");
        if (user != null) {
            // The password defaults to an empty string when run.password is not set.
            show(StartScreens.signIn(first, user, System.getProperty("run.password", "")), "3-dashboard");
        }
    }

    private static void show(Activity screen, String name) throws IOException {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        // setup() has already laid out the decor view. createBitmap throws for a zero width or
        // height, so an unlaid-out root would fail here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/run/" + name + ".png");
        // mkdirs creates target/run on the first screenshot, and later calls find it already
        // there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Hidden views are skipped together with their whole subtree, so only what the user sees
        // is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so blank inputs still show their label.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
