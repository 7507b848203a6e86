/*
 * Launches IndexActivity against the stub goods server and waits until the home list has rows. It
 * then prints every text on screen and draws the laid-out screen into a PNG. NATIVE graphics mode
 * lets Robolectric draw real pixels into the Bitmap.
 */
package com.syvavan.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): IndexActivity against the stub goods server; prints the home screen's
 * texts and saves it as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> {
            // findViewById returns the first swipe_target in the hierarchy, whichever page it
            // belongs to.
            RecyclerView list = activity.findViewById(R.id.swipe_target);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        View screen = laidOut(activity);
        System.out.println("Home screen texts: " + texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
