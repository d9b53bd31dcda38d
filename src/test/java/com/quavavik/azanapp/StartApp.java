/*
 * Launches MainActivity under Robolectric, with native graphics so that drawing produces real
 * pixels. Prints every row name by binding each row itself, then renders the decor view into a
 * bitmap and writes it as a PNG.
 */
package com.quavavik.azanapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, with Robolectric as Android: mvn -B test -Dtest=StartApp.
 * Prints the names that the list shows and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric's media player has no decoder: it is told how long each sound lasts.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each row as the list's adapter binds it, those below the screen too.
        RecyclerView list = activity.findViewById(R.id.list);
        // Each row is created and bound through the adapter rather than laid out, so rows that
        // would sit below the screen are printed too.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            System.out.println(((TextView) row.itemView.findViewById(R.id.tvname)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view already has its size from setup, so the bitmap matches the screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in target under the directory the test runs
        // from, which is the project root under Maven.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless and ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
