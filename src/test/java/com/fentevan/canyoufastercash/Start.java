/*
 * Drives the app's first screen hands-free and reports what it shows. It builds SplashActivity,
 * waits for the intent it starts, starts that target activity by class name, and prints the texts
 * of every visible TextView in its window. The decor view is then measured, laid out and drawn at
 * 480 by 800 into a bitmap written as PNG. NATIVE graphics mode is what makes the drawing produce
 * real pixels instead of a blank image.
 */
package com.fentevan.canyoufastercash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentevan.canyoufastercash.activity.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the server stand-in and the launcher activity on
 * Robolectric, follows it to the screen it opens, prints that screen's texts and saves it as
 * target/start.png. Not one of the tests; run it with -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        // setup() takes the splash through create, start, resume and visible, so any work it kicks
        // off during those steps is running.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View root = screen.getWindow().getDecorView();
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; it shows:");
        print(root);

        // Exact measure specs matching the bitmap size make the view tree lay itself out to fill
        // the 480 by 800 canvas drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped together with all its
     * children. Any TextView subclass with text, such as a button, is printed with its simple
     * class name.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
