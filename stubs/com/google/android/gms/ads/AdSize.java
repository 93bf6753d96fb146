// Stand-in for Google Mobile Ads' AdSize (width and height in dp).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** BANNER */
    public static final AdSize i = new AdSize(320, 50);
    /** INVALID */
    public static final AdSize m = new AdSize(0, 0);
    private final int width;
    private final int height;
    /** adaptive */
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
