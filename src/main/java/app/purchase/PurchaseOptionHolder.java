/*
 * Caches a purchase row's views once, when the holder is created, and repaints them in bind for
 * whichever product the row now shows. bind records that product in selected, which the click path
 * reads. It picks the background and check drawables from the isSelected flag the adapter passes
 * in. onSelected is only stored here, for the click path to use.
 */
package app.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.battery.charge.alarm.R;

import app.billing.BillingProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row of the purchase list: the product it shows ([selected]), its container (background shows
 * the selection) and check icon. A click on the row goes to DialogClickListener.
 */
public final class PurchaseOptionHolder extends RecyclerView.ViewHolder {
    /** Position selected when nothing was chosen yet. */
    public static final int DEFAULT_INDEX = 0;

    public final View container;
    public final ImageView checkIcon;
    public final TextView title;
    public final TextView price;
    public final Function1<? super BillingProduct, Unit> onSelected;
    /**
     * Updated on every bind, because RecyclerView reuses holders for other positions; it is null
     * until the first bind.
     */
    public BillingProduct selected;

    public PurchaseOptionHolder(View itemView, Function1<? super BillingProduct, Unit> onSelected) {
        super(itemView);
        this.onSelected = onSelected;
        this.container = itemView.findViewById(R.id.ll_purchase_option);
        this.checkIcon = itemView.findViewById(R.id.iv_purchase_check);
        this.title = itemView.findViewById(R.id.tv_purchase_option);
        this.price = itemView.findViewById(R.id.tv_purchase_price);
    }

    public void bind(BillingProduct product, boolean isSelected) {
        selected = product;
        title.setText(product.title);
        price.setText(product.price);
        // Both the background and the icon are set in each branch, so a recycled row never keeps
        // the look of its previous product.
        container.setBackgroundResource(isSelected ? R.drawable.bg_purchase_selected : R.drawable.bg_purchase_unselected);
        checkIcon.setImageResource(isSelected ? R.drawable.ic_purchase_checked : R.drawable.ic_purchase_unchecked);
    }
}
