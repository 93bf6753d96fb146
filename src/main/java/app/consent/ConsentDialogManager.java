/*
 * A plain holder with public fields. ConsentClickListener reads activity and dialog from it, so
 * both must be set before its buttons are clicked.
 */
package app.consent;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import ads.AdsEventListener;

/**
 * Holds the consent dialog of a screen: the activity it is shown in, the screen that owns it, and
 * the dialog itself (null until built).
 */
public final class ConsentDialogManager {
    public Activity activity;
    public AdsEventListener owner;
    public AlertDialog dialog;
}
