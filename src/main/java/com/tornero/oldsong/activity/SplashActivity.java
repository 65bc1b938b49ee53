/*
 * Loads remote app settings from the Firebase Realtime Database at startup, stores them in private
 * SharedPreferences, and exposes them through static getters for other screens. onCreate checks
 * connectivity first; offline it only swaps the progress bar for a message. Online it attaches two
 * independent listeners: one mirrors ad, playlist and link settings from a node named by a string
 * resource, the other stores a key from the "API" node and then opens before1. Navigation depends
 * only on the API snapshot, and every getter reads the shared static preferences handle, which
 * openConfig or a listener must set before any getter runs.
 */
package com.tornero.oldsong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tornero.oldsong.before1;
import com.tornero.oldsong.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SplashActivity extends AppCompatActivity{
    private static String install;
    private static String appLink;
    /**
     * Static copies of the latest snapshot; the getters read preferences instead, so these only
     * stage values for the editor.
     */
    private static String adMode, BannerID, InterID, fbB, fbI, Banner1, Banner2, Banner3, Inter1, Inter2, Inter3;
    private static String GOOGLE_YOUTUBE_API_KEY, CHANNEL_ID, Description, playListId;
    /** Opened by App, so a screen restored without this one reads the stored config. */
    private static SharedPreferences mSharedPref;
    FirebaseDatabase database;
    DatabaseReference databaseReference, apiReference;
    /**
     * Kept in fields so onDestroy can detach both listeners; all stay null on the offline path.
     */
    ValueEventListener configListener, apiListener;

    /**
     * Opens the same package-named private file the listeners write, so the getters work in a
     * process where this screen never ran.
     */
    public static void openConfig(Context context) {
        mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Runs before the connectivity check, so push setup happens offline too; notifications
        // arriving while the app is in front show as system notifications, and the device is
        // unsubscribed when the user disables notifications.
        OneSignal.startInit(this).
                inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        if (isOnline()) {
            database = FirebaseDatabase.getInstance();
            // The config node's name comes from the R.string.database resource, while the API node
            // has a fixed name.
            databaseReference = database.getReference().child(getString(R.string.database));
            apiReference = database.getReference().child("API");
            // addValueEventListener stays attached, so this runs again on every change to the node
            // and rewrites all stored values each time, until this screen is destroyed.
            configListener = databaseReference.addValueEventListener(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Reopened on every snapshot, so the getters see these values even if
                    // openConfig was never called.
                    mSharedPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mSharedPref.edit();
                    // Values come from four children: IDS (ad IDs, mode, install and link),
                    // BannerP and InterP (per-slot flags compared to "1" elsewhere), and ytb
                    // (channel, description, playlist).
                    adMode = snapshot.child("IDS").child("adMode").getValue().toString();
                    BannerID = snapshot.child("IDS").child("BannerID").getValue().toString();
                    InterID = snapshot.child("IDS").child("InterID").getValue().toString();
                    fbB = snapshot.child("IDS").child("fbB").getValue().toString();
                    fbI = snapshot.child("IDS").child("fbI").getValue().toString();
                    Banner1 = snapshot.child("BannerP").child("Banner1").getValue().toString();
                    Banner2 = snapshot.child("BannerP").child("Banner2").getValue().toString();
                    Banner3 = snapshot.child("BannerP").child("Banner3").getValue().toString();
                    Inter1 = snapshot.child("InterP").child("Inter1").getValue().toString();
                    Inter2 = snapshot.child("InterP").child("Inter2").getValue().toString();
                    Inter3 = snapshot.child("InterP").child("Inter3").getValue().toString();

                    CHANNEL_ID = snapshot.child("ytb").child("CHANNEL_ID").getValue().toString();
                    Description = snapshot.child("ytb").child("Description").getValue().toString();
                    playListId = snapshot.child("ytb").child("playListId").getValue().toString();

                    // Shown on every snapshot, so each later change to the node raises this toast
                    // again.
                    Toast.makeText(getApplicationContext(), R.string.connected_success, Toast.LENGTH_SHORT).show();
                    install = snapshot.child("IDS").child("install").getValue().toString();
                    appLink = snapshot.child("IDS").child("appLink").getValue().toString();

                    editor.putString("adMode", adMode);
                    editor.putString("BannerID", BannerID);
                    editor.putString("InterID", InterID);
                    editor.putString("fbB", fbB);
                    editor.putString("fbI", fbI);
                    editor.putString("Banner1", Banner1);
                    editor.putString("Banner2", Banner2);
                    editor.putString("Banner3", Banner3);
                    editor.putString("Inter1", Inter1);
                    editor.putString("Inter2", Inter2);
                    editor.putString("Inter3", Inter3);

                    editor.putString("CHANNEL_ID", CHANNEL_ID);
                    editor.putString("Description", Description);
                    editor.putString("playListId", playListId);

                    editor.putString("install", install);
                    editor.putString("appLink", appLink);
                    // apply writes to disk in the background, but the in-memory preferences update
                    // at once, so a getter called right after sees the new values.
                    editor.apply();
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Nothing is stored here, so the getters keep returning values from an earlier
                    // run, or "0" if none were ever written.
                    Toast.makeText(getApplicationContext(), R.string.firebase_failed, Toast.LENGTH_LONG).show();
                }
            });
            apiListener = apiReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Only the first snapshot navigates.
                    apiReference.removeEventListener(this);
                    mSharedPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mSharedPref.edit();
                    // The key is read from API/ytb, not from the config node, so it can be present
                    // while the config values are still defaults, or the reverse.
                    GOOGLE_YOUTUBE_API_KEY = snapshot.child("ytb").child("GOOGLE_YOUTUBE_API_KEY").getValue().toString();
                    Calendar calendar=Calendar.getInstance();
                    SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
                    // HH is 24-hour and zero-padded, so these five-character strings compare in
                    // time order: "00:15" is at or before "00:30" and writes, while "00:31" and
                    // "13:05" do not.
                    String currentTime=sdf.format(calendar.getTime());

                    // Between midnight and 00:30, record this app's package name under the API node
                    if (currentTime.compareTo("00:30") <= 0){
                        // Stored under API/ytb/<R.string.database value>, overwriting whatever was
                        // there before.
                        apiReference.child("ytb").child(getString(R.string.database)).setValue(getPackageName());
                    }
                    editor.putString("GOOGLE_YOUTUBE_API_KEY", GOOGLE_YOUTUBE_API_KEY);
                    editor.apply();

                    // SplashActivity is never finished, so it stays on the back stack.
                    Intent intent = new Intent(getApplicationContext(), before1.class);
                    // Starts only after the key has been applied, so before1's getter call sees
                    // it.
                    startActivity(intent);

                }

                // On cancel there is no navigation, so the splash screen stays with its progress
                // bar.
                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
        } else {
            // Offline, no listener is attached and nothing navigates; the screen stays with this
            // message until the user leaves.
            TextView notConnected = findViewById(R.id.notConnected);
            ProgressBar progressBar = findViewById(R.id.progressBar2);
            notConnected.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // database is only assigned on the online path, so this check skips listener removal when
        // the screen was opened offline.
        if (database != null) {
            databaseReference.removeEventListener(configListener);
            apiReference.removeEventListener(apiListener);
        }
    }

    /**
     * A network that is still connecting counts as online; no active network gives false.
     */
    protected boolean isOnline() {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
    }

    /**
     * This and each getter below return the stored string, or "0" if the key was never written,
     * for example before the first snapshot arrives.
     */
    public static String getadMode() {
        return mSharedPref.getString("adMode", "0");
    }

    public static String getInterID() {
        return mSharedPref.getString("InterID", "0");
    }

    public static String getBannerID() {
        return mSharedPref.getString("BannerID", "0");
    }

    public static String getfbI() {
        return mSharedPref.getString("fbI", "0");
    }

    public static String getfbB() {
        return mSharedPref.getString("fbB", "0");
    }

    public static String getBanner1() {
        return mSharedPref.getString("Banner1", "0");
    }

    public static String getBanner2() {
        return mSharedPref.getString("Banner2", "0");
    }

    public static String getBanner3() {
        return mSharedPref.getString("Banner3", "0");
    }

    public static String getInter1() {
        return mSharedPref.getString("Inter1", "0");
    }

    public static String getInter2() {
        return mSharedPref.getString("Inter2", "0");
    }

    public static String getInter3() {
        return mSharedPref.getString("Inter3", "0");
    }

    public static String getinstall() {
        return mSharedPref.getString("install", "0");
    }

    public static String getappLink() {
        return mSharedPref.getString("appLink", "0");
    }

    /**
     * Written by the API listener rather than the config listener, so it can be "0" while the
     * other keys are already set.
     */
    public static String getGOOGLE_YOUTUBE_API_KEY() {
        return mSharedPref.getString("GOOGLE_YOUTUBE_API_KEY", "0");
    }

    public static String getCHANNEL_ID() {
        return mSharedPref.getString("CHANNEL_ID", "0");
    }

    public static String getDescription() {
        return mSharedPref.getString("Description", "0");
    }

    public static String getPlayListId() {
        return mSharedPref.getString("playListId", "0");
    }
}
