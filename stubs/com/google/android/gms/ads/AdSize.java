// Stand-in for Google Mobile Ads' banner sizes (an ad service, not served here).
package com.google.android.gms.ads;

public enum AdSize { SMART_BANNER }
