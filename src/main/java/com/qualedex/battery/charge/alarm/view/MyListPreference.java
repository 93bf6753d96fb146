/*
 * List preference whose summary always shows the label of the selected entry, whatever text
 * callers pass as the summary.
 */
package com.qualedex.battery.charge.alarm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import app.battery.util.BatteryUtils;

public final class MyListPreference extends ListPreference {
    public MyListPreference(Context context) {
        super(context, null);
        BatteryUtils.checkNotNullParameter(context, "context");
    }

    public MyListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        BatteryUtils.checkNotNullParameter(context, "context");
    }

    @Override // androidx.preference.Preference
    public final void setSummary(CharSequence charSequence) {
        super.setSummary(getEntry());
    }

    @Override // androidx.preference.ListPreference
    public final void setValue(String str) {
        // The value is stored first so getEntry() in setSummary sees the new selection; the string
        // passed on is ignored.
        super.setValue(str);
        setSummary(str);
    }
}
