package com.tornero.oldsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tornero.oldsong.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCancelledTest {
    @Test
    public void refusedReadToastsFailureAndStaysOnSplash() {
        System.setProperty("firebase.data", "no-such-file.json");
        SplashActivity splash = AppStart.splash();
        assertEquals(splash.getString(R.string.firebase_failed), ShadowToast.getTextOfLatestToast());
        assertNull(AppStart.next(splash));
    }
}
