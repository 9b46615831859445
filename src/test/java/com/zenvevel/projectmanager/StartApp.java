/*
 * A Robolectric test that launches SplashActivity with a StubServer running, prints the texts of
 * the first screen and of any dialog on it, and saves both drawn into one PNG. The server starts
 * before the activity and is stopped in finally, whatever happens in between.
 */
package com.zenvevel.projectmanager;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.activitys.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServer;

/**
 * Starts the program as its host does: the launcher activity, SplashActivity, on a fresh install,
 * with the stand-in server in this JVM. Prints the texts of the first screen and saves a picture
 * of it in target/start-screen.png. Run it alone: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        try {
            System.out.println("stand-in server on " + server.url());
            // setup takes the activity through create, start, resume and visible. Idling the main
            // looper then runs the tasks it posted, so a dialog they open is already showing for
            // the checks below.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            View screen = splash.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("First screen: " + splash.getClass().getSimpleName());
            print(screen);
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            screen.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                View window = dialog.getWindow().getDecorView();
                print(window);
                // The dialog is laid out at 90% of the screen width and at most the screen height,
                // then centred over a half-transparent black wash. On a 720 px wide screen (360dp
                // at xhdpi) that gives 648 px with a 36 px left offset.
                int width = screen.getWidth() * 9 / 10;
                window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.AT_MOST));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.translate((screen.getWidth() - width) / 2f, (screen.getHeight() - window.getMeasuredHeight()) / 2f);
                window.draw(canvas);
            }
            // The path is relative to the working directory, and PNG ignores the quality argument.
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png (" + picture.getWidth() + "x" + picture.getHeight() + ")");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their non-empty texts are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
