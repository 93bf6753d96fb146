/*
 * Holds one shared UMP ConsentInformation and reads the IAB TCF answers kept in the app's default
 * SharedPreferences. canShowAds and canShowPersonalizedAds follow one recipe: read four bit
 * strings, take vendor 755's consent and legitimate-interest bits, require consent for a set of
 * purposes, and require consent or legitimate interest for purposes 2, 7, 9 and 10. Missing keys
 * read as empty strings, whose bits are all unset, so with no stored answers both checks return
 * false.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.battery.util.BatteryUtils;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Collection;
import java.util.List;

public final class ConsentManager {
    /**
     * volatile makes the instance written inside the lock visible to threads that pass the first,
     * unlocked null check.
     */
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        BatteryUtils.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance == null) {
                    // The application context is used, so the shared instance does not hold on to
                    // whichever Activity called first.
                    instance = new ConsentManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Same as getInstance: later calls return the existing instance and ignore their context.
     */
    public static ConsentManager initialize(Context context) {
        return getInstance(context);
    }


    public static boolean canShowAds(Context context) {
        BatteryUtils.checkNotNullParameter(context, "context");
        String str = context.getPackageName() + "_preferences";
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        // Each string holds one character per purpose or vendor, with '1' meaning granted and
        // position 1 first.
        String string = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        if (string == null) {
            string = "";
        }
        String string2 = sharedPreferences.getString("IABTCF_VendorConsents", "");
        if (string2 == null) {
            string2 = "";
        }
        String string3 = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (string3 == null) {
            string3 = "";
        }
        String string4 = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
        String str2 = string4 == null ? "" : string4;
        // Consent and legitimate-interest bits of vendor 755
        boolean vendorConsent = isBitSet(755, string2);
        boolean vendorInterest = isBitSet(755, string3);
        // Example: PurposeConsents 1000000000, PurposeLegitimateInterests 0100001011 and both
        // vendor bits set. Purpose 1 is consented, and purposes 2, 7, 9 and 10 each have a 1 in
        // the legitimate-interest string, so the result is true.
        return hasConsentForPurposes(string, BatteryUtils.listOf(Integer.valueOf(1)), vendorConsent)
                && hasConsentOrInterestForPurposes(BatteryUtils.asList(new Integer[]{2, 7, 9, 10}), string, str2, vendorConsent, vendorInterest);
    }


    public static boolean canShowPersonalizedAds(Context context) {
        String str = context.getPackageName() + "_preferences";
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        String string = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        String str2 = "";
        if (string == null) {
            string = "";
        }
        String string2 = sharedPreferences.getString("IABTCF_VendorConsents", "");
        if (string2 == null) {
            string2 = "";
        }
        String string3 = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (string3 == null) {
            string3 = "";
        }
        String string4 = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (string4 != null) {
            str2 = string4;
        }
        boolean vendorConsent = isBitSet(755, string2);
        boolean vendorInterest = isBitSet(755, string3);
        // Unlike canShowAds, purposes 3 and 4 must also be consented here, besides
        // purpose 1.
        return hasConsentForPurposes(string, BatteryUtils.asList(new Integer[]{1, 3, 4}), vendorConsent)
                && hasConsentOrInterestForPurposes(BatteryUtils.asList(new Integer[]{2, 7, 9, 10}), string, str2, vendorConsent, vendorInterest);
    }


    // Every listed purpose must be consented, plus the vendor consent.
    public static boolean hasConsentForPurposes(String str, List list, boolean z) {
        // An empty list skips the loop, and the result is just the vendor flag.
        Iterable<Number> iterable = list;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Number number : iterable) {
                if (!isBitSet(number.intValue(), str)) {
                    return false;
                }
            }
        }
        return z;
    }


    // Reads the 1-based position of a TCF bit string.
    public static boolean isBitSet(int index, String consents) {
        // index must be at least 1, because 0 passes the length test and makes charAt(-1) throw.
        // isBitSet(3, "101") is true; isBitSet(4, "101") is false because the string is too short.
        return consents.length() >= index && consents.charAt(index - 1) == '1';
    }


    // Every listed purpose needs legitimate interest or consent, each backed by the matching vendor flag.
    public static boolean hasConsentOrInterestForPurposes(List list, String str, String str2, boolean z, boolean z2) {
        // Example: purpose 7 with legitimate-interest bit 1 but vendor interest false falls back
        // to its consent bit, which then needs vendor consent true. An empty list returns true.
        Iterable iterable = (Iterable) list;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Number number : (Iterable<Number>) iterable) {
                int intValue = number.intValue();
                if ((isBitSet(intValue, str2) && z2) || (isBitSet(intValue, str) && z)) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

}
