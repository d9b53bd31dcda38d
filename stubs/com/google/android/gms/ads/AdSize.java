// Stand-in for the ad service's banner size (the real one is not served here): it carries nothing.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public AdSize(int width, int height) {
    }
}
