/*
 * Holds the purchase sheet's views and helpers as plain public fields with no logic. ClickRouter
 * case 9 reads it from MainActivity and passes it to a posted DeferredAction.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.purchase.PurchaseOptionAdapter;
import id.rizmaulana.floatingslideupsheet.view.FloatingSlideUpLayout;
import sheet.BottomSheet;

/**
 * The purchase sheet of the main screen: its views, the product list adapter and the bottom sheet
 * that slides it up. MainActivity fills every field in onCreate.
 */
public final class PurchaseManager {
    public Activity activity;
    public FloatingSlideUpLayout slideContent;
    public View purchaseLayout;
    public LinearLayout llPro;
    public LinearLayout llFree;
    public LinearLayout llBenefits;
    public LinearLayout llTitlePurchase;
    public ImageView ivIcon;
    public Button btReviewPurchase;
    public PurchaseOptionAdapter adapter;
    /**
     * No field is checked here, so each one reads as null until something assigns it.
     */
    public BottomSheet bottomSheet;
}
