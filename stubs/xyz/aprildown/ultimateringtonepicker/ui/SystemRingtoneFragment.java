// Compile-only stand-in for the ringtone-picker library's SystemRingtoneFragment (library not served).
package xyz.aprildown.ultimateringtonepicker.ui;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public class SystemRingtoneFragment extends androidx.fragment.app.Fragment {
    public static int p0;
    private final Selection selection = new Selection();

    /** The picker's shared state. */
    public Selection g0() {
        return selection;
    }

    /** The selected ringtone URIs of the picker. */
    public static final class Selection {
        public final Set<Uri> f = new LinkedHashSet<>();
    }
}
