/*
 * Lists purchasable products for the purchase sheet. The list is copied on construction and in
 * submitList, so later changes to the caller's list do not appear. Selection is only selectedIndex
 * compared with each row's position at bind time. Click handling is built once per holder in
 * onCreateViewHolder, passing the holder and this adapter to DialogClickListener kind 2.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.battery.charge.alarm.R;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingProduct;
import app.ui.DialogClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The products of the purchase sheet, one row each; the row at [selectedIndex] looks selected, and
 * a click on a row selects it and hands its product to [onSelected].
 */
public final class PurchaseOptionAdapter extends RecyclerView.Adapter<PurchaseOptionHolder> {
    /**
     * Public and replaceable; it always holds a copy owned by the adapter.
     */
    public List<BillingProduct> options;
    /**
     * A value outside 0 to size minus 1 leaves every row unselected, since no position can equal
     * it.
     */
    public int selectedIndex;
    public final Function1<? super BillingProduct, Unit> onSelected;

    public PurchaseOptionAdapter(List<BillingProduct> options, int selectedIndex, Function1<? super BillingProduct, Unit> onSelected) {
        this.options = new ArrayList<>(options);
        this.selectedIndex = selectedIndex;
        this.onSelected = onSelected;
    }

    /** Shows this list instead of the current one. */
    public void submitList(List<BillingProduct> list) {
        options = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public PurchaseOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_option, parent, false);
        PurchaseOptionHolder holder = new PurchaseOptionHolder(row, onSelected);
        // The listener is attached once per holder, not per bind; it receives the holder, whose
        // selected field bind keeps set to the row's current product.
        row.setOnClickListener(new DialogClickListener(holder, 2, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(PurchaseOptionHolder holder, int position) {
        // Example: with selectedIndex 1, row 1 gets the selected background and check icon, and
        // rows 0 and 2 get the unselected ones.
        holder.bind(options.get(position), position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
