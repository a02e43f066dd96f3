/*
 * Binds PackageChannel entries to rows showing the package image, name and a price line, and sends
 * button taps to OnSelectedPremiumPackageListener. Each bind builds one CustomOnItemClickListener
 * that holds the row's position and sets it on both buttons. On a tap, the clicked view's id picks
 * the listener method, and the package is read again from the current list at that position.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;

import java.util.ArrayList;

/**
 * Premium packages with their price and active days; each row has a "view more" and a "buy"
 * button routed to the listener. setPackageChannels must be called before the adapter is attached.
 */
public class PremiumPackageAdapter extends RecyclerView.Adapter<PremiumPackageAdapter.PackageViewHolder> {
    private ArrayList<PackageChannel> packageChannels;
    /**
     * Has to be set before any button is tapped, because the click handler calls it without a null
     * check.
     */
    private OnSelectedPremiumPackageListener onSelectedPremiumPackageListener;

    public ArrayList<PackageChannel> getPackageChannels() {
        return packageChannels;
    }

    public void setPackageChannels(ArrayList<PackageChannel> packageChannels) {
        this.packageChannels = packageChannels;
    }

    public void setOnSelectedPremiumPackageListener(OnSelectedPremiumPackageListener onSelectedPremiumPackageListener) {
        this.onSelectedPremiumPackageListener = onSelectedPremiumPackageListener;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premium_package, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        PackageChannel packageChannel = getPackageChannels().get(position);
        // The package image path is appended to a fixed image base address. The landscape default
        // image shows during the load and stays if the load fails.
        Glide.with(holder.itemView.getContext())
                .load("https://images.cdn.example/" + packageChannel.getPackageImages())
                .placeholder(R.drawable.default_image_landscape)
                .error(R.drawable.default_image_landscape)
                .into(holder.imgPackage);
        holder.tvPackageName.setText(packageChannel.getPackageName());
        // getNormalizedPrice groups thousands with dots and keeps non-numeric text as it is. So a
        // price of "15000" with 30 active days reads "Rp15.000 / 30 Days".
        holder.tvPackagePrice.setText("Rp" + Util.getNormalizedPrice(packageChannel.getPackagedPrice())
                + " / " + packageChannel.getActiveDays() + " Days");
        CustomOnItemClickListener onClick = new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // Only the buy button's id is checked, so a tap from any other view carrying this
                // listener (here the view-more button) goes to onViewmoreClicked.
                if (view.getId() == R.id.btn_buy_package) {
                    onSelectedPremiumPackageListener.onBuyPackageClicked(getPackageChannels().get(position));
                } else {
                    onSelectedPremiumPackageListener.onViewmoreClicked(getPackageChannels().get(position));
                }
            }
        });
        // The same listener object serves both buttons, which is why the callback branches on the
        // view id.
        holder.btnViewMore.setOnClickListener(onClick);
        holder.btnBuyPackage.setOnClickListener(onClick);
    }

    @Override
    public int getItemCount() {
        return getPackageChannels().size();
    }

    public interface OnSelectedPremiumPackageListener {
        void onViewmoreClicked(PackageChannel packageChannel);

        void onBuyPackageClicked(PackageChannel packageChannel);
    }

    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_package)
        ImageView imgPackage;
        @BindView(R.id.tv_package_name)
        TextView tvPackageName;
        @BindView(R.id.tv_package_price)
        TextView tvPackagePrice;
        @BindView(R.id.btn_view_more)
        Button btnViewMore;
        @BindView(R.id.btn_buy_package)
        Button btnBuyPackage;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
