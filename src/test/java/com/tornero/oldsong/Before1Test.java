/*
 * Starts before1 the way the app does, from the intent the splash launched, after writing an
 * adMode into the config. Modes 1 and 2 are expected to leave a Facebook or an AdMob banner as the
 * first child of relative_adView, with the loading dialog already closed. Mode 0 shows neither,
 * and the next button is expected to open Activity2 and finish before1.
 */
package com.tornero.oldsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** before1 with Banner1 and Inter1 "1" and appLink this app's own store page, as stubs/firebase.json has them. */
@RunWith(RobolectricTestRunner.class)
public class Before1Test {
    private before1 startWithAdMode(String adMode) {
        // Written before the splash starts, so its first read already sees this mode.
        AppStart.config("IDS/adMode").setValue(adMode);
        return AppStart.start(before1.class, AppStart.next(AppStart.splash()));
    }

    private static View adShownBehindLoadingDialog(before1 screen) {
        // The latest dialog created must be the loading ProgressDialog, and start's idle must
        // already have closed it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        return ((LinearLayout) screen.findViewById(R.id.relative_adView)).getChildAt(0);
    }

    @Test
    public void adMode1ShowsFacebookAds() {
        View banner = adShownBehindLoadingDialog(startWithAdMode("1"));
        assertEquals("fb-banner-placement", ((com.facebook.ads.AdView) banner).getPlacementId());
    }

    @Test
    public void adMode2ShowsAdMobAds() {
        View banner = adShownBehindLoadingDialog(startWithAdMode("2"));
        assertEquals("banner-unit", ((com.google.android.gms.ads.AdView) banner).getAdUnitId());
    }

    @Test
    public void adMode0ShowsNoAdsAndTheFourthStartAsksForARating() {
        before1 screen = startWithAdMode("0");
        // Each pass checks the current start and then restarts with the same intent, so passes 2
        // to 4 check starts 1 to 3. After the loop, screen is the fourth start, the first one
        // expected to ask for a rating.
        for (int start = 2; start <= 4; start++) {
            assertEquals(0, ((LinearLayout) screen.findViewById(R.id.relative_adView)).getChildCount());
            assertNull(ShadowDialog.getLatestDialog());
            screen = AppStart.start(before1.class, screen.getIntent());
        }
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rate_this_app), shadowOf(rating).getTitle().toString());
        assertEquals(screen.getString(R.string.give_us_5), shadowOf(rating).getMessage().toString());
    }

    @Test
    public void nextToOwnStorePageOpensActivity2AndFinishes() {
        before1 screen = startWithAdMode("0");
        screen.findViewById(R.id.next).performClick();
        assertEquals(Activity2.class.getName(), AppStart.next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
