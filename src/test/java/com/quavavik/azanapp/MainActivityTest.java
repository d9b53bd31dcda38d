/*
 * Robolectric tests of MainActivity's sound list, each run on an activity freshly built through
 * create, start and resume. The tests find rows through the RecyclerView, tap them, and then
 * inspect the activity's mediaPlayer field through Robolectric's shadow, which records the
 * player's source resource and lifecycle state. Each test builds its own activity, so no player
 * state carries over between tests.
 */
package com.quavavik.azanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Jobs 1, 2 and 6: the list, playing a row's sound, and the sound's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        // The shadow player has no decoder, so every source is given a length of 1000 ms so that
        // it can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * This works only for positions that are already laid out; for any other row
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    View row(int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startListsThe29SoundsSilently() {
        RecyclerView list = activity.findViewById(R.id.list);
        // The list is made very tall so that all 29 rows become children at once; otherwise it
        // creates only as many rows as fit on the screen.
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 480, 100000);

        assertEquals(29, list.getChildCount());
        for (int i = 0; i < 29; i++) {
            View row = list.getChildAt(i);
            // Names count from 1 while positions count from 0, so position 0 shows "Azan Ringtone
            // 1".
            assertEquals("Azan Ringtone " + (i + 1),
                    ((TextView) row.findViewById(R.id.tvname)).getText().toString());
            assertNotNull(row.findViewById(R.id.imgplay));
            assertNotNull(row.findViewById(R.id.imgset));
        }
        assertNotNull(activity.findViewById(R.id.adView));
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void tapPlaysTheRowsSoundAndReleasesThePreviousOne() {
        row(4).performClick();
        MediaPlayer first = activity.mediaPlayer;
        // Position 4 maps to azan5, the same one-off numbering as the names.
        assertEquals(R.raw.azan5, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());

        row(2).performClick();
        // END means the first player was released, not just stopped, before the new row's player
        // started.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.raw.azan3, shadowOf(activity.mediaPlayer).getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void leavingPausesBackStopsAndClosingReleases() {
        row(0).performClick();
        controller.pause();
        assertEquals(State.PAUSED, shadowOf(activity.mediaPlayer).getState());

        controller.resume();
        // Row 0 is tapped again so that there is a sound playing for back to stop.
        row(0).performClick();
        activity.onBackPressed();
        assertEquals(State.STOPPED, shadowOf(activity.mediaPlayer).getState());

        // Destroy is reached only after pause and stop, as in a real lifecycle, and it must
        // release the player.
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(activity.mediaPlayer).getState());
    }
}
