/*
 * Feeds a RecyclerView with premium video items, drawing each row's poster, name and price label
 * and routing taps on the poster to a callback supplied by the host screen. The list and the
 * callback are set through setters after construction, and both must be present before use: the
 * item count reads the list directly, and a tap calls the callback without a null check.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.app.Activity;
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
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.purchase.PremiumVodItem;

import java.util.ArrayList;

public class PremiumVodListAdapter extends RecyclerView.Adapter<PremiumVodListAdapter.VideoHolder> {
    private Activity activity;
    private ArrayList<PremiumVodItem> listVideo;
    private OnPremiumVodItemCallback onPremiumVodItemCallback;
    public PremiumVodListAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<PremiumVodItem> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<PremiumVodItem> listVideo) {
        this.listVideo = listVideo;
    }

    public OnPremiumVodItemCallback getOnPremiumVodItemCallback() {
        return onPremiumVodItemCallback;
    }

    public void setOnPremiumVodItemCallback(OnPremiumVodItemCallback onPremiumVodItemCallback) {
        this.onPremiumVodItemCallback = onPremiumVodItemCallback;
    }

    public interface OnPremiumVodItemCallback {
        void onPremiumVodItemPurchased(PremiumVodItem premiumVodItem);
        void onPremiumVodItemClicked(PremiumVodItem premiumVodItem);
        void onItemNotPremium();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_package)
        TextView tvVideoPackage;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new PremiumVodListAdapter.VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(PremiumVodListAdapter.VideoHolder holder, int position) {
        loadImage(activity, getListVideo().get(position).getVodPosterImage(), holder.imgVideo);
        holder.tvVideoTitle.setText(getListVideo().get(position).getVodName());
        // The price is parsed as a double for every row, free or not, so each item's price string
        // must be numeric or binding throws NumberFormatException.
        holder.tvVideoPackage.setText(Util.formatPrice(activity, Double.parseDouble(getListVideo().get(position).getVodPrice())));
        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // A premium flag of "1" with a restrict status of "0" goes to the purchased
                // callback, and a premium flag of "1" with any other restrict status goes to the
                // clicked callback. Any flag other than "1" reports the item as not premium; both
                // comparisons ignore case.
                if (getListVideo().get(position).getIsPremium().equalsIgnoreCase("1")) {
                    if (getListVideo().get(position).getVodRestrictStatus().equalsIgnoreCase("0")) {
                        getOnPremiumVodItemCallback().onPremiumVodItemPurchased(listVideo.get(position));
                    } else {
                        getOnPremiumVodItemCallback().onPremiumVodItemClicked(listVideo.get(position));
                    }
                } else {
                    getOnPremiumVodItemCallback().onItemNotPremium();
                }
            }
        }));
        // The label ends as Free unless the premium flag equals "1" ignoring case, in which case
        // the formatted price is written again.
        holder.tvVideoPackage.setText("Free");
        if (getListVideo().get(position).getIsPremium().equalsIgnoreCase("1")) {
            holder.tvVideoPackage.setText(Util.formatPrice(activity, Double.parseDouble(getListVideo().get(position).getVodPrice())));
        }

    }
    @Override
    public int getItemCount() {
        // Reads the list directly, so setListVideo must run before the adapter is asked for its
        // size or this throws.
        return getListVideo().size();
    }

    /**
     * Builds the poster address by appending the item's relative path to a fixed image host. The
     * default portrait drawable shows while loading and also when the load fails.
     */
    public void loadImage(Context context, String url, ImageView image) {
        Glide.with(context)
                .load("https://images.cdn.example/" + url)
                .placeholder(R.drawable.default_image_portrait)
                .error(R.drawable.default_image_portrait)
                .into(image);
    }
}
