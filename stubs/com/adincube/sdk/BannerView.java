// Stand-in for the AdinCube SDK (not served by Maven Central): a blank box that shows no ad.
package com.adincube.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
