/*
 * Writes appLink and a description into the config before each splash start, then follows
 * before1's buttons into go_to. Both next and privacy are expected to open go_to. In go_to,
 * remove_ads should show the description, and requestPurchaseMonthly should start an ACTION_VIEW
 * intent for the link.
 */
package com.tornero.oldsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tornero.oldsong.activity.go_to;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** before1 and go_to with appLink another page than this app's own. */
@RunWith(RobolectricTestRunner.class)
public class GoToTest {
    private static final String LINK = "https://example.com/old-songs";
    private before1 screen;

    @Before
    public void startApp() {
        // With this link, next is expected to reach go_to, whereas in Before1Test the app's own
        // store page reaches Activity2.
        AppStart.config("IDS/appLink").setValue(LINK);
        AppStart.config("ytb/Description").setValue("Test description");
        screen = AppStart.start(before1.class, AppStart.next(AppStart.splash()));
    }

    @Test
    public void nextToAnotherLinkOpensGoToAndFinishes() {
        screen.findViewById(R.id.next).performClick();
        assertEquals(go_to.class.getName(), AppStart.next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void privacyOpensGoToThatShowsDescriptionAndOpensLinkOrSaysNoAppCan() {
        screen.findViewById(R.id.privacy).performClick();
        Intent intent = AppStart.next(screen);
        assertEquals(go_to.class.getName(), intent.getComponent().getClassName());
        go_to goTo = AppStart.start(go_to.class, intent);
        assertEquals("Test description", ((TextView) goTo.findViewById(R.id.remove_ads)).getText().toString());
        goTo.findViewById(R.id.requestPurchaseMonthly).performClick();
        Intent view = AppStart.next(goTo);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(LINK, view.getDataString());
        // With checkActivities(true), startActivity throws ActivityNotFoundException when no
        // activity matches, as for this link, so the second click is expected to toast
        // no_app_for_link instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        goTo.findViewById(R.id.requestPurchaseMonthly).performClick();
        assertEquals(goTo.getString(R.string.no_app_for_link), ShadowToast.getTextOfLatestToast());
    }
}
