/*
 * Shows a list of videos as rows, each with an image and a name, in a RecyclerView. The caller
 * must supply the list before the RecyclerView asks for a count, and must supply a click listener
 * before any row image is tapped. Each new row holder binds its views once. bind then fills them
 * from one video and attaches a click handler that hands that video to the listener. Images load
 * through Glide, with the same landscape default image shown while loading and on failure.
 */
package com.zenbevex.useetv.ui.worldcup;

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
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideo;

import java.util.ArrayList;

public class WorldcupCategoryVideosAdapter extends RecyclerView.Adapter<WorldcupCategoryVideosAdapter.ListWorldcupCategoryViewholder> {

    private Context context;


    /**
     * The setter stores the caller's list itself, so later changes to that list appear here once
     * the RecyclerView refreshes.
     */
    private ArrayList<WorldcupVideo> worldcupVideos;

    public interface OnWorldcupVideoClickListener {
        void onWorldcupVideoClicked(WorldcupVideo worldcupVideo);
    }

    /**
     * Starts as null and is used only from row image clicks, so it must be set before rows become
     * tappable.
     */
    private OnWorldcupVideoClickListener onWorldcupCategoryClicked;

    public OnWorldcupVideoClickListener getOnWorldcupCategoryClicked() {
        return onWorldcupCategoryClicked;
    }

    public void setOnWorldcupCategoryClicked(OnWorldcupVideoClickListener onWorldcupCategoryClicked) {
        this.onWorldcupCategoryClicked = onWorldcupCategoryClicked;
    }

    public ArrayList<WorldcupVideo> getWorldcupVideos() {
        return worldcupVideos;
    }

    public void setWorldcupVideos(ArrayList<WorldcupVideo> worldcupVideos) {
        this.worldcupVideos = worldcupVideos;
    }


    public WorldcupCategoryVideosAdapter(Context context){
        this.context = context;
    }

    @Override
    public ListWorldcupCategoryViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_worldcup_video, parent, false);
        return new ListWorldcupCategoryViewholder(v);
    }


    @Override
    public void onBindViewHolder(ListWorldcupCategoryViewholder holder, int position) {
        holder.bind(getWorldcupVideos().get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so setWorldcupVideos must have been called before the adapter
        // is attached.
        return getWorldcupVideos().size();
    }

    public class ListWorldcupCategoryViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_menu)
        ImageView imgItemMenu;
        @BindView(R.id.tv_item_menu_name)
        TextView tvItemName;

        public ListWorldcupCategoryViewholder(View itemView){
            super(itemView);
            // Binding to itemView fills the two fields from this holder's own row layout.
            ButterKnife.bind(this,itemView);
        }

        public void bind(final WorldcupVideo worldcupVideo){
            loadImage(context, worldcupVideo.getVodImage(),imgItemMenu);
            tvItemName.setText(worldcupVideo.getVodName());

            // The handler is replaced on every bind, so a recycled holder reports the video it
            // shows now rather than an earlier one; only the image reacts, the name does not.
            imgItemMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnWorldcupCategoryClicked().onWorldcupVideoClicked(worldcupVideo);
                }
            });
        }
    }

    /**
     * Called from bind with the adapter's own context, not the view's.
     */
    public void loadImage(Context context, String url, ImageView v) {

        Glide
                .with(context)
                .load(url)
                .placeholder(R.drawable.default_image_landscape)
                .error(R.drawable.default_image_landscape)
                .into(v);
    }
}
