/*
 * Shows a list of purchase transactions, one row per item, and reports a tap on a row to a
 * listener chosen by the host. Rows are inflated here and filled by the holder's bind method,
 * which turns the item's fields into text and joins the names of its packages into one string. The
 * item list and the listener arrive through setters and are read without null checks, so both must
 * be set before the list is shown or tapped.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.premiumpackage.Utils;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetail;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryItem;

import java.util.ArrayList;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewholder> {

    private ArrayList<PurchaseHistoryItem> purchaseHistoryItems;
    private OnPurchaseHistoryClickListener onPurchaseHistoryClickListener;

    public OnPurchaseHistoryClickListener getOnPurchaseHistoryClickListener() {
        return onPurchaseHistoryClickListener;
    }

    public void setOnPurchaseHistoryClickListener(OnPurchaseHistoryClickListener onPurchaseHistoryClickListener) {
        this.onPurchaseHistoryClickListener = onPurchaseHistoryClickListener;
    }

    public interface OnPurchaseHistoryClickListener {
        void onPurchaseHistoryClicked(PurchaseHistoryItem purchaseHistoryItem);
    }

    public ArrayList<PurchaseHistoryItem> getPurchaseHistoryItems() {
        return purchaseHistoryItems;
    }

    public void setPurchaseHistoryItems(ArrayList<PurchaseHistoryItem> purchaseHistoryItems) {
        this.purchaseHistoryItems = purchaseHistoryItems;
    }

    @Override
    public PurchaseHistoryViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false);
        return new PurchaseHistoryViewholder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseHistoryViewholder holder, int position) {
        holder.bind(getPurchaseHistoryItems().get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so calling this before setPurchaseHistoryItems throws.
        return getPurchaseHistoryItems().size();
    }

    /**
     * Declared as an inner class, not static, so its click handler can reach the adapter's current
     * listener.
     */
    public class PurchaseHistoryViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_transaction_no)
        TextView tvTransactionNo;
        @BindView(R.id.tv_transaction_invoice_name)
        TextView tvName;
        @BindView(R.id.tv_transaction_date)
        TextView tvDate;
        @BindView(R.id.tv_transaction_package)
        TextView tvPackage;
        @BindView(R.id.tv_transaction_payment_type)
        TextView tvPaymentType;
        @BindView(R.id.tv_transaction_status)
        TextView tvStatus;
        @BindView(R.id.ln_item_purchase_history)
        LinearLayout lnItemPurchaseHistory;
        @BindView(R.id.tv_transaction_expired)
        TextView tvExpiredAt;

        public void bind(final PurchaseHistoryItem purchaseHistoryItem) {

            tvDate.setText(purchaseHistoryItem.getCreatedAt());
            tvName.setText(purchaseHistoryItem.getInvoiceName());
            // The raw status value goes through the shared helper to become display text rather
            // than being shown as is.
            tvStatus.setText(Utils.getPaymentStatus(purchaseHistoryItem.getStatus()));
            tvTransactionNo.setText(purchaseHistoryItem.getTransNo());
            tvPaymentType.setText(purchaseHistoryItem.getPaymentType());
            tvExpiredAt.setText(purchaseHistoryItem.getExpiredDate());
            ArrayList<String> packageNameList = new ArrayList<>();

            // Gathers package names in list order. For packages named A and B the label reads
            // "A,B" with no space, and an empty package list leaves the label blank.
            for (PurchaseHistoryDetail purchaseHistoryDetail : purchaseHistoryItem.getPackageItems()) {
                packageNameList.add(purchaseHistoryDetail.getPackageName());
            }

            String packageNames = TextUtils.join(",", packageNameList);
            tvPackage.setText(packageNames);

            // The listener is fetched at tap time, so a listener set after binding is still used.
            // The whole row container, not a single text view, takes the tap.
            lnItemPurchaseHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnPurchaseHistoryClickListener().onPurchaseHistoryClicked(purchaseHistoryItem);
                }
            });
        }

        public PurchaseHistoryViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
