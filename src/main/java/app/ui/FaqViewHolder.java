/*
 * ViewHolder that keeps a SwitchableRootBinding and passes its container, cast to LinearLayout, to
 * RecyclerView as the item view.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwitchableRootBinding;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final SwitchableRootBinding binding;

    public FaqViewHolder(SwitchableRootBinding binding) {
        super((LinearLayout) binding.container);
        this.binding = binding;
    }
}
