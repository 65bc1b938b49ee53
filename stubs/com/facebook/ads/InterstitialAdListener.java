// Stand-in for Facebook Audience Network's interstitial listener (an ad service, not served here).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
