// Stand-in for the ad service's banner view (the real one is not served here): a plain, empty
// FrameLayout that the layout inflates. It makes no request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ad attributes from the layout, such as size, are ignored here.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
