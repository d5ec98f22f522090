// Stand-in for the ad network SDK's banner size (ad service, not rebuilt).
package com.facebook.ads;

/** A banner size in dp; width -1 fills the parent. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
