/*
 * Pairs an AlertDialog with the callback for its answer. Both fields are public and mutable, and
 * both are null until something assigns them.
 */
package app.dialogs;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog and the callback its button answers: callback(true) when the user accepts.
 */
public final class PromptDialog {
    public AlertDialog dialog;
    public Function1<? super Boolean, Unit> callback;
}
