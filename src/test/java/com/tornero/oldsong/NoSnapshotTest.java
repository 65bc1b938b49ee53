/*
 * Checks two cases where a screen gets no fresh config: a database file that can't be read, and
 * go_to started directly with only a value stored in the package-named SharedPreferences.
 */
package com.tornero.oldsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import com.tornero.oldsong.activity.SplashActivity;
import com.tornero.oldsong.activity.go_to;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** No config snapshot arrives in this JVM. */
@RunWith(RobolectricTestRunner.class)
public class NoSnapshotTest {
    @Test
    public void refusedReadToastsFailureAndStaysOnSplash() {
        // getInstance reads the file named by firebase.data only when it first creates the
        // instance, so this must be set before anything touches the database. A missing file makes
        // every read cancel.
        System.setProperty("firebase.data", "no-such-file.json");
        SplashActivity splash = AppStart.splash();
        assertEquals(splash.getString(R.string.firebase_failed), ShadowToast.getTextOfLatestToast());
        assertNull(AppStart.next(splash));
    }

    @Test
    public void screenRestoredWithoutSplashShowsStoredConfig() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("Description", "Stored").commit();
        go_to goTo = AppStart.start(go_to.class, null);
        assertEquals("Stored", ((TextView) goTo.findViewById(R.id.remove_ads)).getText().toString());
    }
}
