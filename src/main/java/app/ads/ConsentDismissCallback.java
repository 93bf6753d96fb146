package app.ads;

import android.app.Activity;

/**
 * Two-argument callback. Every kind runs handleDismiss the same way.
 */
public final class ConsentDismissCallback extends z8.i_2 implements y8.p_2 {
    public final int kind;
    public final BannerAdManager owner;


    public ConsentDismissCallback(BannerAdManager bannerAdManager, int i) {
        super(2);
        this.kind = i;
        this.owner = bannerAdManager;
    }


    public final void handleDismiss(boolean z, boolean z2) {
        BannerAdManager bannerAdManager = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
            default:
                // AdsDeniedEvent is posted only when both flags are false. The Activity cast holds
                // because ConsentStatusCallback creates this callback only for an Activity
                // context.
                if (z || z2) {
                    return;
                }
                r9.d_2.b().e(new AdsDeniedEvent(((Activity) bannerAdManager.context).getLocalClassName()));
                return;
        }
    }


    @Override
    public final Object g(Object obj, Object obj2) {
        int kind = this.kind;
        q8.i_2 unit = q8.i_2.a;
        switch (kind) {
            case 0:
            default:
                handleDismiss(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
                return unit;
        }
    }
}
