// Stand-in for the AdinCube SDK (not served by Maven Central): it loads and shows no ads;
// Interstitial.show only writes one log line (tag AdinCube).
package com.adincube.sdk;

import android.app.Activity;
import android.util.Log;

public class AdinCube {

    public static void setAppKey(String appKey) {
    }

    public static class Banner {

        public static void load(BannerView banner) {
        }
    }

    public static class Interstitial {

        public static void init(Activity activity) {
        }

        public static void show(Activity activity) {
            Log.i("AdinCube", "Interstitial.show " + activity.getClass().getSimpleName());
        }
    }
}
