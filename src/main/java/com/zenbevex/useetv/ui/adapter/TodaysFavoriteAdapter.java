/*
 * Fills a RecyclerView with rows for TvShow entries, showing a poster, the program title and, when
 * present, the tv name. The list and listener come from setList and setListener and are read at
 * bind and click time. So the list must be set before the adapter is attached, and the listener
 * before a poster is tapped. A tap hands the whole TvShow of that row to the listener.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class TodaysFavoriteAdapter extends RecyclerView.Adapter<TodaysFavoriteAdapter.ViewHolder> {
    private ArrayList<TvShow> list;

    private OnItemTodaysFavoriteListener listener;

    private Activity activity;

    public TodaysFavoriteAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<TvShow> getList() {
        return list;
    }

    public void setList(ArrayList<TvShow> list) {
        this.list = list;
    }

    public OnItemTodaysFavoriteListener getListener() {
        return listener;
    }

    public void setListener(OnItemTodaysFavoriteListener listener) {
        this.listener = listener;
    }

    @Override
    public TodaysFavoriteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_favorite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only a placeholder is set, shown while the poster loads; unlike the card adapter's
        // loadImage, there is no separate error drawable.
        Glide.with(activity)
                .load("https://images.tvapp.example/" + getList().get(position).getPosterImage())
                .placeholder(R.drawable.default_image_landscape)
                .into(holder.imgVideo);
        holder.tvVideoTitle.setText(getList().get(position).getTvProgram());
        // The package line is hidden first and shown only when the tv name is non-empty, so a
        // recycled row never keeps another show's name. A null or empty name leaves it hidden.
        holder.tvVideoPackage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getList().get(position).getTvName())) {
            holder.tvVideoPackage.setVisibility(View.VISIBLE);
            holder.tvVideoPackage.setText(getList().get(position).getTvName());
        }

        // The listener is rebuilt on each bind with this position, so the tapped row's TvShow is
        // looked up from the list at click time.
        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                getListener().onItemTodaysFavoriteCallback(getList().get(position));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_package)
        TextView tvVideoPackage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemTodaysFavoriteListener {
        void onItemTodaysFavoriteCallback(TvShow item);
    }
}
