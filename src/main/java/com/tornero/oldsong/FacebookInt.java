/*
 * Shows a Facebook interstitial for the placement id that SplashActivity.getfbI returns, with a
 * loading dialog up while it loads. The constructor binds the ad once. Each LoadwithSeconds call
 * opens the dialog and sets the listener before loadAd, so neither callback is missed. The dialog
 * closes after show when the ad loads, or at once on error.
 */
package com.tornero.oldsong;

import android.app.ProgressDialog;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.tornero.oldsong.activity.SplashActivity;

/** Like before1.admobInt(), for the Facebook interstitial of the cached fbI placement. */
public class FacebookInt {
    private final InterstitialAd interstitialAd;

    public FacebookInt(Context context) {
        interstitialAd = new InterstitialAd(context, SplashActivity.getfbI());
    }

    public void LoadwithSeconds(Context context) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading_text));
        // Not cancelable, so only the two listener callbacks below close it.
        dialog.setCancelable(false);
        dialog.show();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
                dialog.dismiss();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                dialog.dismiss();
            }
        });
        interstitialAd.loadAd();
    }
}
