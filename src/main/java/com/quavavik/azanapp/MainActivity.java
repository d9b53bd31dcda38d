/*
 * Taps on the list drive everything through shared fields. A row tap stores its index in
 * tappedPosition, and PlayRingtoneAsNum swaps the single mediaPlayer for a player of that sound. A
 * set-icon tap stores the index and opens a choice dialog; each option sets one of three kind
 * flags and then calls getAllPermissions. That gate runs setRingtone either at once or, after a
 * storage permission prompt, from onRequestPermissionsResult. setRingtone copies the sound into a
 * file and, only when the copy succeeds, calls setITNow, which replaces the MediaStore row and
 * writes the new URI as a system default. Because tappedPosition, the flags, file and ringtoneUri
 * carry state between these steps, each must be written before the step that reads it.
 */
package com.quavavik.azanapp;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Single screen of the app. It lists 29 bundled sounds, plays one when its row is tapped, and
 * copies one to external storage when its set icon is tapped. That copy is then registered with
 * MediaStore and made the default ringtone, alarm or notification sound, as chosen in the set
 * dialog. Row index n always stands for raw resource azan(n+1), file "Azan Ringtone n+1" and
 * title "azan n+1".
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both are set in onCreate. The linear layout manager stacks the adapter's rows in a single
     * vertical column.
     */
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    AdapterForAzan adapter;
    /**
     * Filled once by Init_Data with 29 entries before the adapter is built. The adapter keeps this
     * same list object, so its size sets how many rows exist. Every index used elsewhere is
     * expected to stay within 0..28.
     */
    List<DataForRings> ringtoneList = new ArrayList<>();
    CircleImageView imgplay, imgset;
    boolean connected = false;
    Animation animBounce;
    /**
     * Written by the choice dialog and read by setITNow, which checks them in the order ringtone,
     * alarm, notification and applies only the first one that is true.
     */
    boolean isringtone = false, isalarm = false, isnotification = false;
    /**
     * Holds the most recently created choice dialog, so the option handlers act on that dialog
     * rather than on one captured when they were wired.
     */
    Dialog dialog;
    int posOfTune;
    /**
     * Tags the storage permission request so onRequestPermissionsResult can match its answer. A
     * result carrying any other code falls through the switch and does nothing.
     */
    static final int PERMISSION_REQUEST_CODE = 1;
    private AdView mAdView;
    /**
     * Row index shared across the whole flow. Row taps and set-icon taps both write it.
     * PlayRingtoneAsNum, onRequestPermissionsResult and setRingtone read it when choosing a sound.
     * The value at the moment of each read is what counts, so a tap on another row in between
     * changes which sound a pending step uses.
     */
    int tappedPosition;
    /**
     * The only player at a time. onCreate creates it with the first sound but does not start it,
     * each row tap replaces it, and onDestroy releases the latest one.
     */
    MediaPlayer mediaPlayer;
    /**
     * Target file of the current copy. setRingtone sets it, and setITNow sets it again to the same
     * path for the same position.
     */
    File file;
    /**
     * android.resource URI of the bundled sound to copy. setRingtone chooses it from
     * tappedPosition and then opens it through the content resolver.
     */
    Uri ringtoneUri;
    /**
     * Latest interstitial ad. Each dialog choice replaces it, and showInterstitial works on
     * whatever ad this field holds when it runs.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Builds the screen in a fixed order: a player first, then the ads SDK and banner, then the
     * list data, then the adapter on that data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A player has to exist before the first row tap, because PlayRingtoneAsNum stops and
        // releases the current player before making a new one, and onPause and onDestroy also call
        // it.
        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.azan1);


        // Initializes the ads SDK with the app ID before the banner below asks for an ad.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // The banner comes from the layout and loads a default request straight away. Its result
        // does not affect the list or the sound flow.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Must run before the adapter is built. The adapter holds this list, so all 29 rows are
        // there from the first layout pass.
        Init_Data();


        recyclerView = findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(this);
        // The activity is passed as the context. The adapter is an inner class, so its listeners
        // can also reach the activity's fields and methods directly.
        adapter = new AdapterForAzan(ringtoneList, this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Checks permissions before anything is copied. On API 23 and above, both the storage
     * permission and the write-settings grant must be present before setRingtone runs for
     * position. If only the settings grant is missing, this method opens the system settings page
     * and does not call setRingtone on that path, so the user has to pick the option again after
     * granting. If the storage permission is missing, the prompt's answer continues elsewhere.
     */
    private void getAllPermissions(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkPermission()) {
                // canWrite reports the separate special grant that
                // RingtoneManager.setActualDefaultRingtoneUri needs, because that call writes a
                // system setting.
                if (Settings.System.canWrite(this)) {

                    setRingtone(position);
                } else {
                    // The package: URI opens the write-settings page scoped to this app. The
                    // new-task flag starts it as its own task.
                    startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            .setData(Uri.parse("package:" + getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

                // Logged after both canWrite outcomes, including when only the settings page was
                // opened.
                Log.e("value", "Permission already Granted, Now you can save image.");
            } else {
                // The answer arrives in onRequestPermissionsResult. That method continues with
                // tappedPosition, because the position is not carried through the request.
                requestPermission();
            }
        } else {
            // Below API 23, permissions are granted at install time, so the copy and set steps
            // start directly with no runtime check.
            setRingtone(position);
            Log.e("value", "Not required for requesting runtime permission");
        }
    }

    /**
     * Adds entries in row order. Each id string is the zero-based index, and each name ends in
     * index+1, matching the file names setRingtone writes. Adding or removing an entry also means
     * extending the index chains in PlayRingtoneAsNum, setRingtone, setITNow and both adapter
     * listeners, which all stop at 28.
     */
    private void Init_Data() {

        ringtoneList.add(new DataForRings("0", "Azan Ringtone 1"));
        ringtoneList.add(new DataForRings("1", "Azan Ringtone 2"));
        ringtoneList.add(new DataForRings("2", "Azan Ringtone 3"));
        ringtoneList.add(new DataForRings("3", "Azan Ringtone 4"));
        ringtoneList.add(new DataForRings("4", "Azan Ringtone 5"));
        ringtoneList.add(new DataForRings("5", "Azan Ringtone 6"));
        ringtoneList.add(new DataForRings("6", "Azan Ringtone 7"));
        ringtoneList.add(new DataForRings("7", "Azan Ringtone 8"));
        ringtoneList.add(new DataForRings("8", "Azan Ringtone 9"));
        ringtoneList.add(new DataForRings("9", "Azan Ringtone 10"));
        ringtoneList.add(new DataForRings("10", "Azan Ringtone 11"));
        ringtoneList.add(new DataForRings("11", "Azan Ringtone 12"));
        ringtoneList.add(new DataForRings("12", "Azan Ringtone 13"));
        ringtoneList.add(new DataForRings("13", "Azan Ringtone 14"));
        ringtoneList.add(new DataForRings("14", "Azan Ringtone 15"));
        ringtoneList.add(new DataForRings("15", "Azan Ringtone 16"));
        ringtoneList.add(new DataForRings("16", "Azan Ringtone 17"));
        ringtoneList.add(new DataForRings("17", "Azan Ringtone 18"));
        ringtoneList.add(new DataForRings("18", "Azan Ringtone 19"));
        ringtoneList.add(new DataForRings("19", "Azan Ringtone 20"));
        ringtoneList.add(new DataForRings("20", "Azan Ringtone 21"));
        ringtoneList.add(new DataForRings("21", "Azan Ringtone 22"));
        ringtoneList.add(new DataForRings("22", "Azan Ringtone 23"));
        ringtoneList.add(new DataForRings("23", "Azan Ringtone 24"));
        ringtoneList.add(new DataForRings("24", "Azan Ringtone 25"));
        ringtoneList.add(new DataForRings("25", "Azan Ringtone 26"));
        ringtoneList.add(new DataForRings("26", "Azan Ringtone 27"));
        ringtoneList.add(new DataForRings("27", "Azan Ringtone 28"));
        ringtoneList.add(new DataForRings("28", "Azan Ringtone 29"));

    }

    /**
     * Shows the ringtone / alarm / notification choice for one row. Each option records its flag
     * and starts the same permission and copy flow for that position. It then dismisses the dialog
     * and loads an interstitial ad, which is shown once loaded. The handlers dismiss the dialog
     * held in the field, which is the one created by the latest call. Each opening clears the
     * flags, so only the option tapped in it counts.
     */
    private void showMainDialogAllRingtones(final int position) {
        isringtone = false;
        isalarm = false;
        isnotification = false;
        // A new Dialog is built on each call. Its layout must supply the three TextViews looked up
        // below; otherwise findViewById returns null and wiring their listeners throws.
        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.dialog_set_ringtone);
        TextView tvRingtone = dialog.findViewById(R.id.tvringtone);
        TextView tvNotification = dialog.findViewById(R.id.tvnotification);
        TextView tvAlarm = dialog.findViewById(R.id.tvalarm);

        // The flag is set first because getAllPermissions may reach setITNow during this same
        // call, and setITNow reads the flag. The dialog is then dismissed even when a permission
        // prompt or the settings page was launched instead.
        tvRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isringtone = true;
                getAllPermissions(position);
                dialog.dismiss();
                // Each choice creates and loads a fresh interstitial. The listener is attached
                // after loadAd, and showInterstitial re-checks isLoaded before showing, so an ad
                // appears only once it has finished loading.
                MobileAds.initialize(MainActivity.this, "YOUR_ADMOB_APP_ID");
                mInterstitialAd = new InterstitialAd(MainActivity.this);
                mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                });
            }
        });

        // Same sequence as the ringtone option, but it sets isalarm and uses its own interstitial
        // unit ID string.
        tvAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isalarm = true;
                getAllPermissions(position);
                dialog.dismiss();
                MobileAds.initialize(MainActivity.this, "YOUR_ADMOB_APP_ID");
                mInterstitialAd = new InterstitialAd(MainActivity.this);
                mInterstitialAd.setAdUnitId("YOUR_ALARM_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                });

            }
        });
        // Same sequence with isnotification. setITNow reaches this flag only when the other two
        // are false, which the reset at the top of this method ensures for a single tap.
        tvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isnotification = true;
                getAllPermissions(position);
                dialog.dismiss();
                MobileAds.initialize(MainActivity.this, "YOUR_ADMOB_APP_ID");
                mInterstitialAd = new InterstitialAd(MainActivity.this);
                mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                });
            }
        });
        // The dialog appears only after all three listeners are wired, so no option can be tapped
        // before its handler exists.
        dialog.show();
    }

    /**
     * Runs from onAdLoaded. The isLoaded check looks at the current field, which a later choice
     * may have replaced with an ad that is still loading.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Inner, non-static adapter. Its click handlers write the activity's tappedPosition and call
     * its methods directly. Its ringtoneList field hides the activity field of the same name
     * inside this class, but both refer to the list passed in onCreate.
     */
    public class AdapterForAzan extends RecyclerView.Adapter<AdapterForAzan.RecyclerViewHolder> {
        Context context;
        List<DataForRings> ringtoneList;
        InterstitialAd mInterstitialAd;

        /**
         * Holds one row's views and passes whole-row taps to an ItemClickListner that is set at
         * bind time. A tap on the set icon is handled by that icon's own listener from
         * onBindViewHolder.
         */
        public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            Context context;
            ItemClickListner itemClickListner;

            TextView tvname;
            CircleImageView imgplay;
            CircleImageView imgset;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                tvname = itemView.findViewById(R.id.tvname);
                imgplay = itemView.findViewById(R.id.imgplay);
                imgset = itemView.findViewById(R.id.imgset);


                // The holder registers itself as the row's listener, so onClick below relies on
                // onBindViewHolder having set itemClickListner before the first tap.
                itemView.setOnClickListener(this);
            }

            public void setItemClickListner(ItemClickListner itemClickListner) {
                this.itemClickListner = itemClickListner;
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current position. During layout changes this
                // can be RecyclerView.NO_POSITION (-1), which matches no branch in the bound
                // listener, so no sound plays.
                itemClickListner.onClick(v, getAdapterPosition());
            }
        }

        /**
         * Stores the list reference it is given, not a copy, so the rows reflect the activity's
         * list object.
         */
        public AdapterForAzan(List<DataForRings> ringtoneList, Context context) {
            this.ringtoneList = ringtoneList;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against parent, so the row's layout params come from the list. attachToRoot
            // is false because RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);

            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
            // Only the name is shown. The id string of DataForRings is not read here.
            String name = ringtoneList.get(position).getName();
            holder.tvname.setText(name);

            // A new listener is set on every bind and replaces the one from the holder's previous
            // row, so a recycled holder plays the sound of the row it now shows.
            holder.setItemClickListner(new ItemClickListner() {
                @Override
                public void onClick(View v, int pos) {
                    // The index is stored first because PlayRingtoneAsNum takes no argument and
                    // reads the field. Every branch makes the same call, so indexes 0..28 play a
                    // sound and any other value does nothing.
                    tappedPosition = pos;

                    if (tappedPosition == 0) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 1) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 2) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 3) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 4) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 5) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 6) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 7) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 8) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 9) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 10) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 11) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 12) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 13) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 14) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 15) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 16) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 17) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 18) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 19) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 20) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 21) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 22) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 23) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 24) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 25) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 26) {
                        PlayRingtoneAsNum();
                    } else if (tappedPosition == 27) {
                        PlayRingtoneAsNum();
                    }
                  else if (tappedPosition == 28) {
                        PlayRingtoneAsNum();
                    }

                }
            });
            // Replaced on every bind, like the row listener, so the icon of a recycled holder
            // opens the dialog for its new row.
            holder.imgset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the position captured at bind time. Setting tappedPosition here ties the
                    // permission callback and setRingtone's choice of sound to this same row.
                    tappedPosition = position;
                    // Each branch opens the same dialog, and only for indexes 0..28. The later
                    // steps therefore get an index that the file, title and resource chains in
                    // setRingtone and setITNow all cover.
                    if (tappedPosition == 0) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 1) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 2) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 3) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 4) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 5) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 6) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 7) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 8) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 9) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 10) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 11) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 12) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 13) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 14) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 15) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 16) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 17) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 18) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 19) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 20) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 21) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 22) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 23) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 24) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 25) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 26) {
                        showMainDialogAllRingtones(position);
                    } else if (tappedPosition == 27) {
                        showMainDialogAllRingtones(position);
                    }
                    else if (tappedPosition == 28) {
                        showMainDialogAllRingtones(position);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the list, so it is 29 after Init_Data, and no row can carry an
            // index above 28.
            return ringtoneList.size();
        }
    }

    /**
     * Plays the sound for tappedPosition. For example, 4 plays R.raw.azan5. Values outside 0..28
     * leave the current player untouched.
     */
    private void PlayRingtoneAsNum() {
        if (tappedPosition == 0) {
            // Halts any sound still playing so two sounds never overlap, and frees the old player.
            // The field is then pointed at a new player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            // MediaPlayer.create returns a player that is already prepared from the raw resource,
            // so start can follow at once.
            mediaPlayer = MediaPlayer.create(this, R.raw.azan1);
            mediaPlayer.start();
        } else if (tappedPosition == 1) {
            // Each later branch repeats the same four steps with only the resource changed. A
            // change to how playback starts has to be made in all 29 branches.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan2);
            mediaPlayer.start();
        } else if (tappedPosition == 2) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan3);
            mediaPlayer.start();
        } else if (tappedPosition == 3) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan4);
            mediaPlayer.start();
        } else if (tappedPosition == 4) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan5);
            mediaPlayer.start();
        } else if (tappedPosition == 5) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan6);
            mediaPlayer.start();
        } else if (tappedPosition == 6) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan7);
            mediaPlayer.start();
        } else if (tappedPosition == 7) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan8);
            mediaPlayer.start();
        } else if (tappedPosition == 8) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan9);
            mediaPlayer.start();
        } else if (tappedPosition == 9) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan10);
            mediaPlayer.start();
        } else if (tappedPosition == 10) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();


            mediaPlayer = MediaPlayer.create(this, R.raw.azan11);
            mediaPlayer.start();
        }

        else if (tappedPosition == 11) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();


            mediaPlayer = MediaPlayer.create(this, R.raw.azan12);
            mediaPlayer.start();
        }

        else if (tappedPosition == 12) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan13);
            mediaPlayer.start();
        }
        else if (tappedPosition == 13) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan14);
            mediaPlayer.start();
        }
        else if (tappedPosition == 14) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan15);
            mediaPlayer.start();
        }
        else if (tappedPosition == 15) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan16);
            mediaPlayer.start();
        }
        else if (tappedPosition == 16) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan17);
            mediaPlayer.start();
        }
        else if (tappedPosition == 17) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan18);
            mediaPlayer.start();
        }
        else if (tappedPosition == 18) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan19);
            mediaPlayer.start();
        }
        else if (tappedPosition == 19) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan20);
            mediaPlayer.start();
        }
        else if (tappedPosition == 20) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan21);
            mediaPlayer.start();
        }
        else if (tappedPosition == 21) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan22);
            mediaPlayer.start();
        }
        else if (tappedPosition == 22) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan23);
            mediaPlayer.start();
        }
        else if (tappedPosition == 23) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan24);
            mediaPlayer.start();
        }
        else if (tappedPosition == 24) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan25);
            mediaPlayer.start();
        }
        else if (tappedPosition == 25) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan26);
            mediaPlayer.start();
        }
        else if (tappedPosition == 26) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan27);
            mediaPlayer.start();
        }
        else if (tappedPosition == 27) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan28);
            mediaPlayer.start();
        }
        else if (tappedPosition == 28) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();

            mediaPlayer = MediaPlayer.create(this, R.raw.azan29);
            mediaPlayer.start();
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted at the moment of the call. It is checked on
     * each set attempt because the user can revoke the permission in system settings between taps.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the system says a rationale should be shown, only a toast appears and no request is
     * made on that tap, so onRequestPermissionsResult is not called. Otherwise the system prompt
     * opens, and its answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Continues the flow started by requestPermission. On success it runs the same WRITE_SETTINGS
     * check as getAllPermissions, but for tappedPosition. The API check always passes here, because
     * the request is only made on API 23 and above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result is checked, which matches the single permission requested.
                // An empty array, as delivered when the prompt is cancelled, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can save image .");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.System.canWrite(this)) {
                            setRingtone(tappedPosition);
                        } else {
                            startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS)
                                    .setData(Uri.parse("package:" + getPackageName()))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                } else {
                    // On denial nothing else runs. The user has to tap a dialog option again to
                    // retry.
                    Log.e("value", "Permission Denied, You cannot save image.");
                }
                break;
        }
    }

    /**
     * Copies the raw sound for the tapped row into external storage, then, once the copy is whole,
     * registers it through setITNow. The target file follows pos while the source sound follows
     * tappedPosition, so both must hold the same row index. The set-icon listener ensures this by
     * assigning tappedPosition = position before the dialog opens.
     */
    private void setRingtone(int pos) {
        // The ringer is switched to normal mode first, on every call and before any step that can
        // fail, so it stays changed even if the copy below is abandoned.
        final AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        // pos chooses the target name "Azan Ringtone pos+1" in the app folder at the external
        // storage root; pos 4 gives "Azan Ringtone 5". A pos outside 0..28 leaves file as it was
        // from the previous call.
        if (pos == 0) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 1");
        } else if (pos == 1) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 2");
        } else if (pos == 2) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 3");
        } else if (pos == 3) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 4");
        } else if (pos == 4) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 5");
        } else if (pos == 5) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 6");
        } else if (pos == 6) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 7");
        } else if (pos == 7) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 8");
        } else if (pos == 8) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 9");
        } else if (pos == 9) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 10");
        } else if (pos == 10) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 11");
        } else if (pos == 11) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 12");
        } else if (pos == 12) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 13");
        } else if (pos == 13) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 14");
        } else if (pos == 14) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 15");
        } else if (pos == 15) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 16");
        } else if (pos == 16) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 17");
        } else if (pos == 17) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 18");
        } else if (pos == 18) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 19");
        } else if (pos == 19) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 20");
        } else if (pos == 20) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 21");
        } else if (pos == 21) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 22");
        } else if (pos == 22) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 23");
        } else if (pos == 23) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 24");
        } else if (pos == 24) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 25");
        } else if (pos == 25) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 26");
        } else if (pos == 26) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 27");
        } else if (pos == 27) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 28");
        }
        else if (pos == 28) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 29");
        }


        // mkdirs also creates any missing parent folders. Its result is not checked, so a failure
        // only shows later, when opening the output stream throws and the copy handler shows the
        // failure toast.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        // An empty file is created only if none exists. An existing file is kept and later written
        // over from the start, because FileOutputStream opens it without append.
        if (!file.exists()) {
            try {
                // A failure here is only printed. The copy below still tries to open the file and
                // reports its own error.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Row n maps to raw/azan(n+1). For example, tappedPosition 4 gives raw/azan5.
        if (tappedPosition == 0) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan1");
        } else if (tappedPosition == 1) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan2");
        } else if (tappedPosition == 2) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan3");
        } else if (tappedPosition == 3) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan4");
        } else if (tappedPosition == 4) {
            ringtoneUri =Uri.parse("android.resource://" + getPackageName() + "/raw/azan5");
        } else if (tappedPosition == 5) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan6");
        } else if (tappedPosition == 6) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan7");
        } else if (tappedPosition == 7) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan8");
        } else if (tappedPosition == 8) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan9");
        } else if (tappedPosition == 9) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan10");
        } else if (tappedPosition == 10) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan11");
        }

        else if (tappedPosition == 11) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan12");
        }

        else if (tappedPosition == 12) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan13");
        }
        else if (tappedPosition == 13) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan14");
        }
        else if (tappedPosition == 14) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan15");
        }
        else if (tappedPosition == 15) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan16");
        }
        else if (tappedPosition == 16) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan17");
        }
        else if (tappedPosition == 17) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan18");
        }
        else if (tappedPosition == 18) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan19");
        }
        else if (tappedPosition == 19) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan20");
        }
        else if (tappedPosition == 20) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan21");
        }
        else if (tappedPosition == 21) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan22");
        }
        else if (tappedPosition == 22) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan23");
        }
        else if (tappedPosition == 23) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan24");
        }
        else if (tappedPosition == 24) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan25");
        }
        else if (tappedPosition == 25) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan26");
        }
        else if (tappedPosition == 26) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan27");
        }
        else if (tappedPosition == 27) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan28");
        }
        else if (tappedPosition == 28) {
            ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/raw/azan29");
        }




        // Opens the android.resource URI through the content resolver. If it cannot be found, a
        // toast is shown and the method returns before any copy or MediaStore change, leaving the
        // file created above in place.
        ContentResolver contentResolver = this.getContentResolver();
        AssetFileDescriptor soundFile = null;

        try {
            soundFile = contentResolver.openAssetFileDescriptor(ringtoneUri, "r");
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Ringtone feature is not working", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // Copy the bundled sound into the file on external storage
            byte[] readData = new byte[1024];
            FileInputStream fis = soundFile.createInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            // read returns the number of bytes it filled, up to 1024, or -1 at the end. Only that
            // many bytes are written each time, so a last partial chunk of 300 bytes writes
            // exactly 300.
            int i = fis.read(readData);

            while (i != -1) {
                fos.write(readData, 0, i);
                i = fis.read(readData);
            }

            fos.close();
            fis.close();
        } catch (IOException io) {
            // An IOException at any point in the copy ends here with the failure toast and a
            // return, so setITNow is not called and no default sound changes.
            io.printStackTrace();
            Toast.makeText(this, "Ringtone feature is not working", Toast.LENGTH_LONG).show();
            return;
        }
        // Runs only after a whole copy, so the MediaStore entry points at a file that already
        // holds the sound.
        setITNow(pos);
    }

    /**
     * Registers the copied file for pos with MediaStore and makes it the default sound of the kind
     * chosen in the set dialog (isringtone, isalarm or isnotification).
     * The path is rebuilt from pos exactly as in setRingtone, so the entry always names the file
     * that setRingtone wrote for the same position.
     */
    public void setITNow(int pos) {

        // Must stay in step with the chain in setRingtone. A name that differed here would make
        // the MediaStore row point at a file that was never written.
        if (pos == 0) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 1");
        } else if (pos == 1) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 2");
        } else if (pos == 2) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 3");
        } else if (pos == 3) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 4");
        } else if (pos == 4) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 5");
        } else if (pos == 5) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 6");
        } else if (pos == 6) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 7");
        } else if (pos == 7) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 8");
        } else if (pos == 8) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 9");
        } else if (pos == 9) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 10");
        } else if (pos == 10) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 11");
        } else if (pos == 11) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 12");
        } else if (pos == 12) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 13");
        } else if (pos == 13) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 14");
        } else if (pos == 14) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 15");
        } else if (pos == 15) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 16");
        } else if (pos == 16) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 17");
        } else if (pos == 17) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 18");
        } else if (pos == 18) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 19");
        } else if (pos == 19) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 20");
        } else if (pos == 20) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 21");
        } else if (pos == 21) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 22");
        } else if (pos == 22) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 23");
        } else if (pos == 23) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 24");
        } else if (pos == 24) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 25");
        } else if (pos == 25) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 26");
        } else if (pos == 26) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 27");
        } else if (pos == 27) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 28");
        }
        else if (pos == 28) {
            file = new File(Environment.getExternalStorageDirectory() + "/AzanRingTones2019", "Azan Ringtone 29");
        }




        ContentValues values = new ContentValues();
        // DATA holds the absolute file path. The delete below uses the same path as its key to
        // drop an older row for this file.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // Titles follow pos as "azan pos+1", so pos 0 gets "azan 1". This is the title stored in
        // the MediaStore row.
        if (pos == 0) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 1");
        } else if (pos == 1) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 2");
        } else if (pos == 2) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 3");
        } else if (pos == 3) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 4");
        } else if (pos == 4) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 5");
        } else if (pos == 5) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 6");
        } else if (pos == 6) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 7");
        } else if (pos == 7) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 8");
        } else if (pos == 8) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 9");
        } else if (pos == 9) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 10");
        } else if (pos == 10) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 11");
        }
        else if (pos == 11) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 12");
        }
        else if (pos == 12) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 13");
        }
        else if (pos == 13) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 14");
        }
        else if (pos == 14) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 15");
        }
        else if (pos == 15) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 16");
        }
        else if (pos == 16) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 17");
        }
        else if (pos == 17) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 18");
        }
        else if (pos == 18) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 19");
        }
        else if (pos == 19) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 20");
        }
        else if (pos == 20) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 21");
        }
        else if (pos == 21) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 22");
        }
        else if (pos == 22) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 23");
        }
        else if (pos == 23) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 24");
        }
        else if (pos == 24) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 25");
        }
        else if (pos == 25) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 26");
        }
        else if (pos == 26) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 27");
        }
        else if (pos == 27) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 28");
        }
        else if (pos == 28) {
            values.put(MediaStore.MediaColumns.TITLE, "azan 29");
        }



        // The size is the copied file's. This duration value is written unchanged for every
        // position.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // A wildcard audio MIME type is stored; no type is read from the copied bytes.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.DURATION, 230);
        // With all three flags set, the entry is listed by the ringtone, alarm and notification
        // pickers. Only the default of the chosen kind is changed below.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Log.i("TAG", "the absolute path of the file is :" + file.getAbsolutePath());

        //Set song as ringtone
        Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        // getContentUriForPath picks the internal or external audio table from the path, so newUri
        // is a table URI, not a row URI. Deleting rows whose DATA equals this path first means
        // that setting the same sound again replaces its entry instead of adding another. With no
        // match, nothing is deleted.
        this.getContentResolver().delete(
                newUri,
                MediaStore.MediaColumns.DATA + "=?",
                new String[]{file.getAbsolutePath()}
        );

        // insert returns the content URI of the new row. That URI, not the file path, is what
        // becomes the default sound.
        Uri newRTUri = getContentResolver().insert(newUri, values);
        // This prints the table URI. The inserted row's own URI is logged on the next line.
        System.out.println("uri==" + newUri);
        Log.i("TAG", "the ringtone uri is :" + newRTUri);
        // Only the default-setting calls are inside the try. Any Throwable they raise, such as a
        // SecurityException when the write-settings grant is missing, shows the failure toast
        // instead of the success one.
        try {
            // The flags are tested in a fixed order, and only the first one that is true is
            // applied. Each call stores newRTUri as the system default for its kind.
            if (isringtone) {
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                        RingtoneManager.TYPE_RINGTONE,
                        newRTUri
                );
            } else if (isalarm) {
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                        RingtoneManager.TYPE_ALARM,
                        newRTUri
                );
            } else if (isnotification) {
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                        RingtoneManager.TYPE_NOTIFICATION,
                        newRTUri
                );
            }

            Toast.makeText(this, "Ringtone set successfully", Toast.LENGTH_LONG).show();
        } catch (Throwable t) {
            Toast.makeText(this, "Ringtone feature is not working", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Frees the player's native resources when the activity is destroyed. The field holds the
     * latest player, from onCreate or from the last row tap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than stops, so the same player keeps its position.
        mediaPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // In the default case super.onBackPressed finishes the activity. The stop below still runs
        // during this call, before onDestroy releases the player later in the lifecycle.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
}
