/*
 * Turns a list of WorldcupVideoCategory items into RecyclerView items in one of two looks: a
 * banner item or a menu-style list row. One viewType field picks the look for the whole adapter,
 * not for each item. The owner sets the list, the click listener and the mode before attaching the
 * adapter. onCreateViewHolder inflates the layout for that mode, and onBindViewHolder hands the
 * item at each position to the matching holder. Each holder loads its image through loadImage and
 * reports taps on the image to the listener.
 */
package com.zenbevex.useetv.ui.worldcup;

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
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;

import java.util.ArrayList;

public class WorldcupCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; WorldcupCategoryFragment adds to this list through
     * getListVideo and then calls notifyDataSetChanged.
     */
    private ArrayList<WorldcupVideoCategory> listVideo;
    /**
     * Used as the Glide context when holders load images.
     */
    private Activity activity;
    private OnWorldcupCategoryListener onWorldcupCategoryListener;
    /**
     * Adapter-wide display mode, compared with WorldcupCategoryViewType constants; it is separate
     * from the per-item view type that RecyclerView passes in.
     */
    private int viewType;

    public WorldcupCategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<WorldcupVideoCategory> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<WorldcupVideoCategory> listVideo) {
        this.listVideo = listVideo;
    }

    public OnWorldcupCategoryListener getOnWorldcupCategoryListener() {
        return onWorldcupCategoryListener;
    }

    public void setOnWorldcupCategoryListener(OnWorldcupCategoryListener onWorldcupCategoryListener) {
        this.onWorldcupCategoryListener = onWorldcupCategoryListener;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter that RecyclerView passes is ignored and the layout comes only
        // from the adapter-wide mode, so the mode must be set before the first holder is created.
        View view;
        // 2 = banner layout, anything else = list layout
        if (getViewType() == WorldcupCategoryViewType.HORIZONTAL_LIST) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_world_cup_category, parent, false);
            return new WorldcupCategoryViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
            return new ListWorldcupCategoryViewholder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder is bound only when its class matches the current mode; if the mode changed
        // after holders were created, mismatched holders are not bound.
        if (getViewType() == WorldcupCategoryViewType.HORIZONTAL_LIST && holder instanceof WorldcupCategoryViewHolder) {
            ((WorldcupCategoryViewHolder) holder).bind(getListVideo().get(position));
        }
        if (getViewType() == WorldcupCategoryViewType.VERTICAL_LIST && holder instanceof ListWorldcupCategoryViewholder) {
            ((ListWorldcupCategoryViewholder) holder).bind(getListVideo().get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the count straight from the list, so setListVideo must be called before the
        // adapter is attached.
        return getListVideo().size();
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Shows the default landscape drawable while the image loads and also when the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_image_landscape)
                .error(R.drawable.default_image_landscape)
                .into(imageView);
    }

    /**
     * Implemented by the activity and fragment that host this adapter, to open the video list for
     * a tapped category.
     */
    public interface OnWorldcupCategoryListener {
        void onWorldcupCategoryClicked(WorldcupVideoCategory worldcupVideoCategory);
    }

    public class WorldcupCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_banner)
        ImageView imgVideo;
        @BindView(R.id.tv_banner_title)
        TextView tvVideoTitle;

        public WorldcupCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final WorldcupVideoCategory category) {
            loadImage(activity, category.getImages(), imgVideo);
            tvVideoTitle.setText(category.getCategoryName());

            // Only the image reacts to taps, not the whole item; the listener is read at click
            // time, so it must be set by then.
            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOnWorldcupCategoryListener().onWorldcupCategoryClicked(category);
                }
            });
        }
    }

    public class ListWorldcupCategoryViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_menu)
        ImageView imgItemMenu;
        @BindView(R.id.tv_item_menu_name)
        TextView tvItemName;

        public ListWorldcupCategoryViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final WorldcupVideoCategory category) {
            // Binds in the same way as the banner holder, but into the menu row's icon and name
            // views.
            WorldcupCategoryAdapter.this.loadImage(activity, category.getImages(), imgItemMenu);
            tvItemName.setText(category.getCategoryName());
            imgItemMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOnWorldcupCategoryListener().onWorldcupCategoryClicked(category);
                }
            });
        }

    }
}
