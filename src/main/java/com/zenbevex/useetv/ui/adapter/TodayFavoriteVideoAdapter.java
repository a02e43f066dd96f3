/*
 * Fills a RecyclerView with cards for TvShow entries, each showing a poster loaded with Glide and
 * the program title. Tapping the poster resolves a code and a type for the show and passes them,
 * with its title, to the callback set through setOnTodaysFavoriteItemClickCallback. The list and
 * callback are read at bind and click time. The list must be set before the adapter is attached,
 * and the callback before a poster is tapped.
 */
package com.zenbevex.useetv.ui.adapter;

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
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class TodayFavoriteVideoAdapter extends RecyclerView.Adapter<TodayFavoriteVideoAdapter.TodayFavoriteVideoViewHolder> {
    private ArrayList<TvShow> listVideo;

    private OnTodaysFavoriteItemClickCallback onTodaysFavoriteItemClickCallback;

    private Activity activity;

    public TodayFavoriteVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    public OnTodaysFavoriteItemClickCallback getOnTodaysFavoriteItemClickCallback() {
        return onTodaysFavoriteItemClickCallback;
    }

    public void setOnTodaysFavoriteItemClickCallback(OnTodaysFavoriteItemClickCallback onTodaysFavoriteItemClickCallback) {
        this.onTodaysFavoriteItemClickCallback = onTodaysFavoriteItemClickCallback;
    }

    public ArrayList<TvShow> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<TvShow> listVideo) {
        this.listVideo = listVideo;
    }

    @Override
    public TodayFavoriteVideoAdapter.TodayFavoriteVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cards use the fragment_todays_favorite layout, inflated against the parent without
        // attaching, so the RecyclerView adds them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_todays_favorite, parent, false);
        return new TodayFavoriteVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TodayFavoriteVideoViewHolder holder, final int position) {
        loadImage(activity, getListVideo().get(position).getPosterImage(), holder.imgVideo);
        holder.tvVideoTitle.setText(getListVideo().get(position).getTvProgram());

        // A new listener built with this bind's position replaces the old one on each bind, so a
        // recycled card reports the entry it now shows.
        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                String videoCode;
                String videoType;
                // Shows of type "livetv", in any case, are sent with their tv code and type "tv".
                // Every other type sends the tv id with type "tvod". The type must be non-null.
                if(getListVideo().get(position).getTvType().equalsIgnoreCase("livetv")) {
                    videoCode = getListVideo().get(position).getTvCode();
                    videoType = "tv";
                } else {
                    videoCode = getListVideo().get(position).getTvId();
                    videoType = "tvod";
                }

                getOnTodaysFavoriteItemClickCallback().onTodaysFavoriteItemClicked(getListVideo().get(position).getTvProgram(), videoCode, videoType);
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getListVideo().size();
    }

    public static class TodayFavoriteVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_banner)
        ImageView imgVideo;
        @BindView(R.id.tv_banner_title)
        TextView tvVideoTitle;

        public TodayFavoriteVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The image string is appended to a fixed base address. The landscape default drawable shows
     * while loading and again if loading fails.
     */
    public void loadImage(Context context, String image, ImageView imageView) {
        Glide.with(context)
                .load("https://images.tvapp.example/"+image)
                .placeholder(R.drawable.default_image_landscape)
                .error(R.drawable.default_image_landscape)
                .into(imageView);
    }

    public interface OnTodaysFavoriteItemClickCallback {
        void onTodaysFavoriteItemClicked(String videoName, String videoCode, String videoType);
    }
}
