/*
 * Lists the packages inside one purchase, one row per detail entry, and hands a package's
 * sub-items to a listener when its detail button is pressed. Rows are inflated here and filled by
 * the holder's bind method. The detail list and the listener come through setters and are used
 * without null checks, so both must be set before rows are shown or the button is pressed.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetail;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetailItem;

import java.util.ArrayList;

public class PurchaseHistoryDetailAdapter extends RecyclerView.Adapter<PurchaseHistoryDetailAdapter.PurchaseHistoryDetailViewholder> {

    private ArrayList<PurchaseHistoryDetail> purchaseHistoryDetails;
    private OnPackageItemClickListener onPackageItemClickListener;

    public ArrayList<PurchaseHistoryDetail> getPurchaseHistoryDetails() {
        return purchaseHistoryDetails;
    }

    public void setPurchaseHistoryDetails(ArrayList<PurchaseHistoryDetail> purchaseHistoryDetails) {
        this.purchaseHistoryDetails = purchaseHistoryDetails;
    }

    public OnPackageItemClickListener getOnPackageItemClickListener() {
        return onPackageItemClickListener;
    }

    public void setOnPackageItemClickListener(OnPackageItemClickListener onPackageItemClickListener) {
        this.onPackageItemClickListener = onPackageItemClickListener;
    }

    public interface OnPackageItemClickListener {
        void onPackageItemClicked(ArrayList<PurchaseHistoryDetailItem> purchaseHistoryDetailItems);
    }

    @Override
    public PurchaseHistoryDetailViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseHistoryDetailViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_purchase_history, parent, false));
    }

    @Override
    public void onBindViewHolder(PurchaseHistoryDetailViewholder holder, int position) {
        holder.bind(getPurchaseHistoryDetails().get(position));
    }

    @Override
    public int getItemCount() {
        // Throws when no detail list has been set.
        return getPurchaseHistoryDetails().size();
    }

    /**
     * Non-static so the button handler can read the adapter's listener at the moment of the press.
     */
    class PurchaseHistoryDetailViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_package_name)
        TextView tvPackageName;
        @BindView(R.id.tv_package_price)
        TextView tvPackagePrice;
        @BindView(R.id.tv_package_active_days)
        TextView tvPackageActiveDays;
        @BindView(R.id.tv_package_type)
        TextView tvPackageType;
        @BindView(R.id.btn_detail_package)
        Button btnDetailPackage;

        public void bind(final PurchaseHistoryDetail purchaseHistoryDetail) {
            // Active days are shown with a suffix, so a value of 30 reads "30 Days".
            tvPackageActiveDays.setText(purchaseHistoryDetail.getActiveDays() + " Days");
            tvPackageName.setText(purchaseHistoryDetail.getPackageName());
            // The amount is shown exactly as the item holds it, with no price formatting.
            tvPackagePrice.setText(purchaseHistoryDetail.getAmount());
            tvPackageType.setText(purchaseHistoryDetail.getPackageType());

            btnDetailPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this detail's sub-item list rather than the detail itself. The final
                    // parameter keeps each button tied to the detail it was bound with.
                    getOnPackageItemClickListener().onPackageItemClicked(purchaseHistoryDetail.getPurchaseHistoryDetailItems());
                }
            });
        }

        public PurchaseHistoryDetailViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
