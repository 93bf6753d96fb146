// Stand-in for an R8 API-29 outline filed under lifecycle (AudioAttributes.Builder.setAllowedCapturePolicy).
package androidx.lifecycle;

import android.media.AudioAttributes;

public final class u0_2 {
    public static void j(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
