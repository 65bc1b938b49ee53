/*
 * Walks the app from the splash as far as it goes. For each screen it prints the class name, the
 * visible texts and the latest toast, then starts the activity that screen launched. It ends when
 * a screen launches nothing.
 */
package com.tornero.oldsong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's start (see README): prints each screen it reaches, with its texts and toasts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Activity screen = AppStart.splash();
        while (screen != null) {
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                // Reset so that a toast is printed only under the screen that showed it.
                ShadowToast.reset();
            }
            Intent next = AppStart.next(screen);
            // The component name is turned back into a class because AppStart.start needs one;
            // asSubclass throws if that class is not an Activity.
            screen = next == null ? null : AppStart.start(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (!view.getClass().getName().startsWith("android")) {
            System.out.println("  [" + view.getClass().getName() + "]");
        }
    }
}
