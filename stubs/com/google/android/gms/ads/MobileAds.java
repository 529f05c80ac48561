// Stand-in for Google Mobile Ads (not served by Maven Central): it loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * The real initialize starts the Mobile Ads SDK; this body does nothing.
     */
    public static void initialize(Context context, String appId) {
    }
}
