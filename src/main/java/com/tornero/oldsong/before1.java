/*
 * Shows ads and a rating prompt based on stored settings, then routes the user onward. An adMode
 * of "1" picks the Facebook banner and FacebookInt, "2" the AdMob banner and interstitial, and any
 * other value shows no ads; within a mode, Banner1 and Inter1 must each be "1" to enable that
 * slot. The next button opens Activity2 or go_to, depending on whether the stored link is this
 * app's own store listing; the privacy button always opens go_to. onDestroy releases whichever
 * banner view was built.
 */
package com.tornero.oldsong;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import angtrim.com.fivestarslibrary.FiveStarsDialog;
import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import com.tornero.oldsong.activity.SplashActivity;
import com.tornero.oldsong.activity.go_to;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class before1 extends AppCompatActivity implements NegativeReviewListener, ReviewListener {
    /**
     * These statics are read once, when the class first loads, from SplashActivity's preferences,
     * so later config changes are not seen here.
     */
    private static String appLink = SplashActivity.getappLink();
    private static String Banner1 = SplashActivity.getBanner1();
    private static String Inter1 = SplashActivity.getInter1();
    private static String BannerID = SplashActivity.getBannerID();
    private static String InterID = SplashActivity.getInterID();
    private static String fbB = SplashActivity.getfbB();
    private static String fbI = SplashActivity.getfbI();
    /**
     * An instance field, so unlike the statics above it is read again each time this activity is
     * created.
     */
    private String adMode = SplashActivity.getadMode();
    private InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView;
    private AdView adView;
    private FacebookInt facebookInt;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before1);
        // Non-cancelable, so it blocks input while an AdMob interstitial loads; only admobInt
        // shows it, and the ad listener dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading_text));
        dialog.setCancelable(false);

        // Example: adMode "2", Banner1 "1" and Inter1 "0" build only the AdMob banner.
        if (adMode.equals("1")) {
            if (Banner1.equals("1")) {
                fbBanner();
            }
            if (Inter1.equals("1")) {
                LoadOnly();
            }
        } else if (adMode.equals("2")) {
            if (Banner1.equals("1")) {
                admobBanner();
            }
            if (Inter1.equals("1")) {
                admobInt();
            }
        }

        // Both listeners are this activity, whose callbacks are empty, so the user's rating
        // triggers nothing on this screen.
        FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(this, "support@app.example");
        fiveStarsDialog.setRateText(getString(R.string.give_us_5))
                .setTitle(getString(R.string.rate_this_app))
                .setForceMode(false)
                .setStarColor(Color.YELLOW)
                .setUpperBound(2)
                .setNegativeReviewListener(this)
                .setReviewListener(this)
                .showAfter(4);

        LinearLayout next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextActivity();
            }
        });

        LinearLayout privacy = findViewById(R.id.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), go_to.class);
                startActivity(intent);

            }
        });

    }

    public void NextActivity() {
        // Compares the link with the store listing URL built from this package name: a match opens
        // Activity2, and any other link opens go_to. Either way this screen finishes, so Back does
        // not return here.
        if (appLink.equals("https://play.google.com/store/apps/details?id=" + getPackageName())) {
            startActivity(new Intent(before1.this, Activity2.class));
            finish();
        } else {
            startActivity(new Intent(before1.this, go_to.class));
            finish();
        }
    }

    public void LoadOnly() {
        // Held in a field so the instance stays referenced for the activity's lifetime.
        facebookInt = new FacebookInt(before1.this);
        facebookInt.LoadwithSeconds(before1.this);
    }

    @Override
    public void onNegativeReview(int i) {

    }

    @Override
    public void onReview(int i) {

    }


    public void itemClicked(View view) {
    }

    public void fbBanner() {
        // Placement ID comes from fbB; it shares relative_adView with the AdMob banner, but a
        // given adMode builds only one of the two.
        adView = new AdView(this, fbB, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.relative_adView);
        adContainer.addView(adView);
        adView.loadAd();
    }

    public void toast(String msg) {
        Toast.makeText(before1.this, msg, Toast.LENGTH_LONG).show();
    }

    public void admobBanner() {
        if (Banner1.equals("1")) {
            LinearLayout adContainer = findViewById(R.id.relative_adView);
            // The unit ID is set before loadAd, and the view is added to the container before the
            // request is made.
            mAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            mAdView.setAdUnitId(BannerID);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }
    }
    public void admobInt() {
        if (Inter1.equals("1")) {
            getLoading();
            mInterstitialAd = new InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId(InterID);
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // Shows the ad as soon as it loads and dismisses the dialog on both load and failure,
            // so the screen is not left blocked.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                    dismissLoading();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    dismissLoading();

                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        // Null checks are needed because the adMode and flags decide which banner, if any, was
        // built.
        if (adView != null) {
            adView.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public void getLoading() {
        dialog.show();
    }

    public void dismissLoading() {
        dialog.dismiss();
    }
}
