/*
 * Robolectric tests of the set dialog, which copies a row's raw sound to external storage,
 * registers the copy with the media store and makes it a system default. The shadow content
 * resolver records every delete and insert and hands out row ids, starting at 41 because of the
 * setup, so that the expected default URI can be computed. The permission paths are driven by
 * hand: storage is granted through the application shadow, and the request result is delivered by
 * calling onRequestPermissionsResult directly. The helpers choose, copy and assertRowIsSet all
 * share the same position numbering, in which position p is file, title and raw sound p + 1.
 */
package com.quavavik.azanapp;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Jobs 3, 4 and 5: setting a row's sound through the set dialog, its grants, and the ad after it. */
@RunWith(RobolectricTestRunner.class)
public class SetSoundTest {

    MainActivity activity;
    ShadowContentResolver resolver;

    @Before
    public void launch() {
        // Without a length from this provider the shadow player cannot prepare the raw sounds that
        // the activity loads.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The resolver shadow is kept so that the media store statements issued by the dialog can
        // be read back.
        resolver = shadowOf(activity.getContentResolver());
        // The first entry inserted gets id 41, the next 42.
        resolver.setNextDatabaseIdForInserts(40);
    }

    void grantStorage() {
        // Only storage is granted here; the write settings check is driven separately through
        // AppOpsManager.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the set icon of a row, then an option of the dialog that it opens. */
    void choose(int position, int option) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgset).performClick();
        // The dialog must be the latest one shown; the option is a view id inside it, such as
        // R.id.tvringtone.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // Idling the main looper runs the work the click posted, including the ad stub's
        // onAdLoaded callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    File copy(int position) {
        // Position 2, for example, gives "Azan Ringtone 3" in that folder under external storage.
        return new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019",
                "Azan Ringtone " + (position + 1));
    }

    byte[] raw(int id) throws Exception {
        try (InputStream in = activity.getResources().openRawResource(id)) {
            // readAllBytes needs Java 9 or later.
            return in.readAllBytes();
        }
    }

    Uri defaultOf(int type) {
        // This gives null while the default of that type has never been set, which
        // assertNothingSet relies on.
        return RingtoneManager.getActualDefaultRingtoneUri(activity, type);
    }

    /**
     * This expects exactly one delete of any earlier entry for the same path, followed by one
     * insert into the same table, in that order; a second set within the same test would break the
     * count of 2.
     */
    void assertRowIsSet(int position, int rawId, String title) throws Exception {
        assertArrayEquals(raw(rawId), Files.readAllBytes(copy(position).toPath()));
        String path = copy(position).getAbsolutePath();
        assertEquals(2, resolver.getStatements().size());
        ShadowContentResolver.DeleteStatement delete =
                (ShadowContentResolver.DeleteStatement) resolver.getStatements().get(0);
        ShadowContentResolver.InsertStatement insert =
                (ShadowContentResolver.InsertStatement) resolver.getStatements().get(1);
        assertArrayEquals(new String[]{path}, delete.getSelectionArgs());
        assertEquals(delete.getUri(), insert.getUri());
        assertEquals(path, insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(title, insert.getContentValues().getAsString(MediaStore.MediaColumns.TITLE));
        // The first insert gets id 41, so the default becomes the insert URI followed by "/41".
        assertEquals(Uri.parse(insert.getUri() + "/41"), defaultOf(RingtoneManager.TYPE_RINGTONE));
    }

    void assertNothingSet(int position) {
        assertFalse(copy(position).exists());
        assertTrue(resolver.getStatements().isEmpty());
        assertNull(defaultOf(RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void ringtoneCopiesTheRowsSoundAndMakesItTheDefaultRingtone() throws Exception {
        grantStorage();
        choose(2, R.id.tvringtone);

        // Position 2 maps to azan3 and the lower-case title "azan 3".
        assertRowIsSet(2, R.raw.azan3, "azan 3");
        assertEquals("Ringtone set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmAndNotificationChangeOnlyTheirOwnDefault() {
        grantStorage();
        choose(3, R.id.tvalarm);
        // The alarm is the first insert, so its id is 41.
        Uri alarm = Uri.parse(resolver.getInsertStatements().get(0).getUri() + "/41");
        assertEquals(alarm, defaultOf(RingtoneManager.TYPE_ALARM));
        assertNull(defaultOf(RingtoneManager.TYPE_RINGTONE));

        choose(5, R.id.tvnotification);
        // The notification is the second insert, so its id is 42, and setting it leaves the alarm
        // default as it was.
        assertEquals(Uri.parse(resolver.getInsertStatements().get(1).getUri() + "/42"),
                defaultOf(RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(alarm, defaultOf(RingtoneManager.TYPE_ALARM));
        assertNull(defaultOf(RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void withoutStorageTheSetAsksAndGoesOnForTheSameRowOnceGranted() throws Exception {
        choose(6, R.id.tvringtone);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code is how the activity later recognises the result as its storage request.
        assertEquals(MainActivity.PERMISSION_REQUEST_CODE, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNothingSet(6);

        grantStorage();
        // The result is passed in by hand; the activity must have kept row 6 and the ringtone
        // choice from before the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertRowIsSet(6, R.raw.azan7, "azan 7");
    }

    @Test
    public void deniedStorageWritesNothing() {
        choose(6, R.id.tvringtone);
        activity.onRequestPermissionsResult(MainActivity.PERMISSION_REQUEST_CODE,
                new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNothingSet(6);
    }

    @Test
    public void whenARationaleIsDueAToastExplainsAndNothingIsAsked() {
        // When the rationale is due, the activity shows a toast instead of asking for the
        // permission.
        shadowOf(activity.getPackageManager())
                .setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        choose(0, R.id.tvringtone);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Write External Storage permission"));
        // Null means that no permission request was ever made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNothingSet(0);
    }

    @Test
    public void withoutWriteSettingsTheSystemScreenOpensAndNothingIsSet() {
        grantStorage();
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED makes the write settings check fail even though storage has been granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        choose(0, R.id.tvringtone);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        // The package URI takes the system screen straight to this app's own setting.
        assertEquals(Uri.parse("package:com.quavavik.azanapp"), intent.getData());
        assertNothingSet(0);
    }

    @Test
    public void anInterstitialIsShownOnceLoadedAfterAnOption() {
        // Storage is not granted here, yet the ad is still expected after choosing an option.
        choose(1, R.id.tvringtone);
        // The stub's show writes exactly one log line under this tag, so a count of 1 means the ad
        // was shown once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
