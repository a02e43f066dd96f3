/*
 * Binds PremiumVodCategory entries to menu rows, each loading the category's small image with
 * Glide and showing its name, and reports taps through OnPremiumVodCategoryClickCallback. Unlike
 * the other adapters here, it takes a Context in its constructor and uses that, not the parent's
 * context, both to inflate rows and to load images. A tap carries the position fixed at bind time,
 * and the category is read again from the current list.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.purchase.PremiumVodCategory;

import java.util.ArrayList;

/**
 * Premium VOD categories, one row each with image and name; a tap hands the category to the
 * callback. setListMenu must be called before the adapter is attached.
 */
public class PremiumVodCategoryAdapter extends RecyclerView.Adapter<PremiumVodCategoryAdapter.CategoryViewHolder> {
    /**
     * Held for the adapter's whole life and used by both inflation and Glide, so it must stay
     * usable as long as rows are bound.
     */
    private Context context;
    private ArrayList<PremiumVodCategory> listMenu;
    private OnPremiumVodCategoryClickCallback onPremiumVodCategoryClickCallback;

    public PremiumVodCategoryAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<PremiumVodCategory> getListMenu() {
        return listMenu;
    }

    public void setListMenu(ArrayList<PremiumVodCategory> listMenu) {
        this.listMenu = listMenu;
    }

    public void setOnPremiumVodCategoryClickCallback(OnPremiumVodCategoryClickCallback onPremiumVodCategoryClickCallback) {
        this.onPremiumVodCategoryClickCallback = onPremiumVodCategoryClickCallback;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The small image path is appended to a fixed image base address. The landscape default
        // image shows during the load and stays if the load fails.
        Glide.with(context)
                .load("https://images.cdn.example/" + getListMenu().get(position).getSmallImage1())
                .placeholder(R.drawable.default_image_landscape)
                .error(R.drawable.default_image_landscape)
                .into(holder.imgItemMenu);
        holder.tvItemName.setText(getListMenu().get(position).getVodCategoryName());
        holder.itemView.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // The callback must be set before a tap, since it is called without a null check.
                onPremiumVodCategoryClickCallback.onPremiumVodCategoryClicked(getListMenu().get(position));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getListMenu().size();
    }

    public interface OnPremiumVodCategoryClickCallback {
        void onPremiumVodCategoryClicked(PremiumVodCategory vodCategory);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_menu)
        ImageView imgItemMenu;
        @BindView(R.id.tv_item_menu_name)
        TextView tvItemName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
