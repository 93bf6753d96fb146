/*
 * Holds the purchase panel's views so that callers can reach them without lookups. It does no
 * inflating itself: the caller passes every view in, and getRoot hands back the same
 * ConstraintLayout that was given as root.
 */
package purchase;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the purchase sheet's panel (purchase_layout in activity_main).
 */
public final class PurchaseLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btReviewPurchase;
    public final LinearLayout llFree;
    public final LinearLayout llPro;
    public final RecyclerView rvPurchaseList;

    public PurchaseLayoutBinding(ConstraintLayout root, Button btReviewPurchase, LinearLayout llFree, LinearLayout llPro, RecyclerView rvPurchaseList) {
        this.root = root;
        this.btReviewPurchase = btReviewPurchase;
        this.llFree = llFree;
        this.llPro = llPro;
        this.rvPurchaseList = rvPurchaseList;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
