/*
 * Shows bookmarked videos from the local database as a RecyclerView of poster cards, each with a
 * Glide-loaded image and a title. Each holder is inflated with the hosting Activity's inflater,
 * and ButterKnife binds its views. onBindViewHolder fills the holder from the list entry at that
 * position and makes the poster open DetailMovieActivity for that video's id. setListVod must be
 * called before the RecyclerView lays out, because getItemCount reads the list size directly.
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
import com.zenbevex.db.table.BookmarkedVideo;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {
    private Activity activity;
    /**
     * Has no default and stays null until setListVod supplies the bookmarks.
     */
    private ArrayList<BookmarkedVideo> listVod;


    public BookmarkAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<BookmarkedVideo> getListVod() {
        return listVod;
    }

    public void setListVod(ArrayList<BookmarkedVideo> listVod) {
        this.listVod = listVod;
    }

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_video_title)
        TextView tvTitle;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            // Fills imgVideo and tvTitle through the generated binding class; both fields are null
            // before this call.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view; RecyclerView attaches it itself.
        View view = activity.getLayoutInflater().inflate(R.layout.item_poster_video, parent, false);
        BookmarkViewHolder holder = new BookmarkViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        loadImage(activity, getListVod().get(position).getvideoPhoto(), holder.imgVideo);
        holder.tvTitle.setText(getListVod().get(position).getvideoTitle());
        // The listener is built with the bound position and passes it back to the callback. The
        // callback then looks up the video in the current list at click time.
        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // Only the video id is passed on; DetailMovieActivity receives that id rather than
                // the stored title or photo.
                DetailMovieActivity.start(activity, getListVod().get(position).getvideoId());
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getListVod().size();
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Stored photo values are relative paths joined onto the fixed image host prefix. The
        // portrait placeholder shows while loading and stays if loading fails.
        Glide.with(context).load("https://images.media-host.example/" + url)
                .placeholder(R.drawable.default_image_portrait)
                .error(R.drawable.default_image_portrait)
                .into(imageView);
    }
}
