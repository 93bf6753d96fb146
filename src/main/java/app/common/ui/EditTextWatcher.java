/*
 * Forwards the before- and after-text-change callbacks to the owner's current delegate, fetched
 * anew on each event; onTextChanged keeps the adapter's inherited behaviour.
 */
package app.common.ui;

import android.text.Editable;

public final class EditTextWatcher extends com.google.android.material.internal.TextWatcherAdapter {
    public final TextChangeOwner owner;

    public EditTextWatcher(TextChangeOwner textChangeOwner) {
        this.owner = textChangeOwner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.getDelegate().afterEditTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.owner.getDelegate().beforeEditTextChanged();
    }
}
