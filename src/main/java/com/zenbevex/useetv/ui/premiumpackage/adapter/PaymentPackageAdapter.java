/*
 * Shows a list of payment items as single text rows with the payment method, and reports the
 * tapped item. The host sets the item list and the listener. onBindViewHolder fills each row and
 * attaches a CustomOnItemClickListener that carries the row's position. On a tap the item is
 * looked up again at that position and passed to OnPaymentItemSelectedListener.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.purchase.PaymentItem;

import java.util.ArrayList;

/**
 * Payment methods, one row each; a tap hands the method to the listener. setPaymentItems must be
 * called before the adapter is attached.
 */
public class PaymentPackageAdapter extends RecyclerView.Adapter<PaymentPackageAdapter.PaymentViewHolder> {
    private ArrayList<PaymentItem> paymentItems;
    /**
     * Called without a null check on every tap, so it has to be set before any row can be tapped.
     */
    private OnPaymentItemSelectedListener onPaymentItemSelectedListener;

    public ArrayList<PaymentItem> getPaymentItems() {
        return paymentItems;
    }

    public void setPaymentItems(ArrayList<PaymentItem> paymentItems) {
        this.paymentItems = paymentItems;
    }

    public void setOnPaymentItemSelectedListener(OnPaymentItemSelectedListener onPaymentItemSelectedListener) {
        this.onPaymentItemSelectedListener = onPaymentItemSelectedListener;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row reuses the settings-list layout, whose single text view holds the method name.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        holder.tvPaymentMethod.setText(getPaymentItems().get(position).getPaymentMethod());
        // The position is fixed when the row is bound, but the item is read from the list only
        // when the tap happens, so it comes from whatever list is set at that moment.
        holder.itemView.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                onPaymentItemSelectedListener.onPaymentItemSelected(getPaymentItems().get(position));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getPaymentItems().size();
    }

    public interface OnPaymentItemSelectedListener {
        void onPaymentItemSelected(PaymentItem paymentItem);
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_setting)
        TextView tvPaymentMethod;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
