/*
 * Shows VodItem entries as poster cards with a title, and starts DetailMovieActivity with the
 * item's id when a poster is tapped. The list must be supplied with setListVod before the adapter
 * is used, because count, binding and clicks all read it by position. Posters load via Glide from
 * a fixed host plus the item's path and fall back to the portrait default.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.VodItem;

import java.util.ArrayList;

public class VodCategoryVideoAdapter extends RecyclerView.Adapter<VodCategoryVideoAdapter.VodCategoryViewHolder> {
    private ArrayList<VodItem> listVod;
    private Activity activity;

    public VodCategoryVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<VodItem> getListVod() {
        return listVod;
    }

    public void setListVod(ArrayList<VodItem> listVod) {
        this.listVod = listVod;
    }

    @Override
    public VodCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated through the activity's own LayoutInflater, not one taken from the
        // parent's context.
        View view = activity.getLayoutInflater().inflate(R.layout.item_poster_video, parent, false);
        return new VodCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VodCategoryViewHolder holder, final int position) {
        loadImage(activity, getListVod().get(position).getPosterImage(), holder.imgVideo);
        holder.tvTitle.setText(getListVod().get(position).getName());

        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // getId yields a String here, so it is parsed to an int. A non-numeric id such as
                // "abc" throws NumberFormatException at click time.
                DetailMovieActivity.start(activity, Integer.parseInt(getListVod().get(position).getId()));
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list was never set.
        return getListVod().size();
    }

    public static class VodCategoryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_video_title)
        TextView tvTitle;

        public VodCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void loadImage(Context context, String imgUrl, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of the given context, which here is the
        // adapter's activity.
        Glide.with(context)
                .load("https://images.streaming.example/" + imgUrl)
                .placeholder(R.drawable.default_image_portrait)
                .error(R.drawable.default_image_portrait)
                .into(imageView);
    }
}
