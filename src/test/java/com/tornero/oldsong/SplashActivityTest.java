/*
 * Runs SplashActivity under Robolectric with the default time zone moved so that local time is
 * noon, unless a test moves it again. The tests cover an online start, an offline start that
 * starts nothing, the API key and package record expected only between midnight and 00:30, and a
 * destroyed splash that must ignore later config changes.
 */
package com.tornero.oldsong;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.tornero.oldsong.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Sets the default time zone so that it is now hours:minutes there. */
    private static void localTime(int hours, int minutes) {
        // offset is the wanted time of day minus the current UTC time of day, in milliseconds. For
        // 12:00 when it is 15:00 UTC: 43,200,000 − 54,000,000 = −10,800,000, three hours west.
        long day = 86400000, offset = (hours * 60 + minutes) * 60000L - System.currentTimeMillis() % day;
        // Shifts the remainder into −12 h to +12 h so it is a usable zone offset; Java's % keeps
        // the sign, hence the added day. For 0:15 at 23:00 UTC, −81,900,000 becomes +4,500,000,
        // which is UTC+1:15.
        TimeZone.setDefault(new SimpleTimeZone((int) ((offset % day + day + day / 2) % day - day / 2), "test"));
    }

    @Before
    public void outsideApiWindow() {
        localTime(12, 0);
    }

    @Test
    public void onlineStartCachesConfigAndStartsBefore1() {
        AppStart.config("ytb/Description").setValue("Songs of the test");
        SplashActivity splash = AppStart.splash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(splash.getString(R.string.connected_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Songs of the test", SplashActivity.getDescription());
        assertEquals(before1.class.getName(), AppStart.next(splash).getComponent().getClassName());
    }

    @Test
    public void offlineStartOnlyShowsNotConnected() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = AppStart.splash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.notConnected).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar2).getVisibility());
        assertNull(ShadowToast.getLatestToast());
        assertNull(AppStart.next(splash));
    }

    @Test
    public void apiNodeCachesKeyAndRecordsPackageOnlyFromMidnightTo0030AndStartsBefore1Once() {
        SplashActivity noon = AppStart.splash();
        // The node the package name should go to, keyed by the database string; it must still be
        // empty after a noon start.
        DatabaseReference recorded = AppStart.database("API/ytb/" + noon.getString(R.string.database));
        assertNull(AppStart.read(recorded));
        localTime(0, 15);
        AppStart.database("API/ytb/GOOGLE_YOUTUBE_API_KEY").setValue("new-key");
        SplashActivity midnight = AppStart.splash();
        assertEquals("new-key", SplashActivity.getGOOGLE_YOUTUBE_API_KEY());
        assertEquals(noon.getPackageName(), AppStart.read(recorded));
        assertNotNull(AppStart.next(noon));
        assertNotNull(AppStart.next(midnight));
        // A second call on midnight must give null, so that splash started before1 only once,
        // though later writes changed the tree again.
        assertNull(AppStart.next(midnight));
    }

    @Test
    public void destroyedSplashStopsListening() {
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        AppStart.config("IDS/adMode").setValue("1");
        shadowOf(getMainLooper()).idle();
        // One toast in all, so the change written after destroy reached no splash handler.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
