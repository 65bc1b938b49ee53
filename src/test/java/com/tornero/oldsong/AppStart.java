/*
 * Shared helpers that drive the app under Robolectric. start builds an activity through its whole
 * setup and then idles the main looper, so database events and other posted work have run before a
 * test checks anything; splash is start for SplashActivity with no intent. next takes the next
 * started intent not yet taken, or null. config addresses a node under the subtree named by the
 * database string resource, and database addresses one from the root.
 */
package com.tornero.oldsong;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tornero.oldsong.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from SplashActivity, as its users do. */
class AppStart {
    static DatabaseReference config(String path) {
        return database(RuntimeEnvironment.getApplication().getString(R.string.database) + "/" + path);
    }

    static DatabaseReference database(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    static Object read(DatabaseReference reference) {
        // A one-element array lets the listener hand its value back; it stays null on a cancelled
        // read or when no event arrives before the idle.
        Object[] value = new Object[1];
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return value[0];
    }

    static SplashActivity splash() {
        return start(SplashActivity.class, null);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }
}
