/*
 * For kind 1, both the down and the up event of Back are consumed, but only ACTION_UP dismisses,
 * so one press closes the dialog once.
 */
package com.applovin.impl.mediation.debugger.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialogs.PromptDialog;

/**
 * Back on a prompt dialog: kind 1 closes the dialog without calling its callback, so nothing is
 * asked. Other keys and other kinds go on as usual.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final PromptDialog holder;
    public final int kind;

    public DialogKeyListener(PromptDialog holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (kind != 1 || keyCode != KeyEvent.KEYCODE_BACK) return false;
        // Returning true for ACTION_DOWN as well keeps the dialog's own Back handling from
        // running.
        if (event.getAction() == KeyEvent.ACTION_UP) dialog.dismiss();
        return true;
    }
}
