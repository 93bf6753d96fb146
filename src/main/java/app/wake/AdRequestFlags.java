/*
 * Turns an ad size parcel into a mode and two widths. fromConfig checks d, r and q in that order
 * for modes 3, 2 and 0, and uses mode 1 when none is set; isReady is true only for mode 3.
 */
package app.wake;

import com.google.android.gms.ads.internal.client.zzq;

public final class AdRequestFlags {

    public int mode;

    public int leftPadding;
    public int rightPadding;

    public AdRequestFlags() {
        this.mode = 0;
        this.leftPadding = 0;
        this.rightPadding = 0;
    }

    public static AdRequestFlags fromConfig(zzq adSizeParcel) {

        int status = 0;
        int minWidth = 0;
        int maxWidth = 0;

        if (adSizeParcel.d) {
            status = 3;

        } else if (adSizeParcel.r) {
            status = 2;

        } else if (adSizeParcel.q) {
            status = 0;

        } else {
            status = 1;
            // Only mode 1 copies widths. Because variant 3 is passed below, o lands in
            // rightPadding and c in leftPadding: o=320 and c=728 give leftPadding 728 and
            // rightPadding 320.
            minWidth = adSizeParcel.o;
            maxWidth = adSizeParcel.c;
        }

        return new AdRequestFlags(status, minWidth, maxWidth, 3);
    }

    public final boolean isReady() {
        return this.mode == 3;
    }

    // Any variant other than 4 stores the two values in reverse order
    public AdRequestFlags(int status, int first, int second, int variant) {
        if (variant != 4) {
            this.mode = status;
            this.rightPadding = first;
            this.leftPadding = second;
            return;
        }
        this.mode = status;
        this.leftPadding = first;
        this.rightPadding = second;
    }

    /**
     * Leaves all three fields at Java's default of 0 and ignores variant.
     */
    public AdRequestFlags(int variant) {}
}
