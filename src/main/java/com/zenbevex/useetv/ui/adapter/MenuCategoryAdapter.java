/*
 * Lists video-on-demand categories as tiles with an image and a name. The owning activity provides
 * the layout inflater, the context for image loading and the target of navigation.
 * onBindViewHolder fills each tile from the category list. When the image is tapped, it opens the
 * category's detail screen if the subtype is "vod", and shows a toast otherwise. The category list
 * must be set before the adapter is attached, because getItemCount reads its size.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailVideoByCategoryActivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.VodCategory;

import java.util.ArrayList;

public class MenuCategoryAdapter extends RecyclerView.Adapter<MenuCategoryAdapter.MenuCategoryViewHolder>{

    private ArrayList<VodCategory> listMenu;
    private Activity activity;

    public ArrayList<VodCategory> getListMenu() {
        return listMenu;
    }

    public void setListMenu(ArrayList<VodCategory> listMenu) {
        this.listMenu = listMenu;
    }

    public MenuCategoryAdapter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public MenuCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Inflates with the activity's inflater rather than the parent's context. attachToRoot is
        // false because RecyclerView adds the item view itself.
        v = activity.getLayoutInflater().inflate(R.layout.item_menu, parent, false);
        return new MenuCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MenuCategoryViewHolder holder, final int position) {
        loadImage(activity, getListMenu().get(position).getImage(), holder.imgItemMenu);
        holder.tvItemName.setText(getListMenu().get(position).getName());
        holder.imgItemMenu.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // The subtype is compared ignoring case, so "VOD" and "Vod" also open the detail
                // screen. Only the image has a listener, so taps on the name text do nothing.
                if(getListMenu().get(position).getSubtype().equalsIgnoreCase("vod")){
                    // The category code, its id and its subtype (the parent category) are passed to
                    // the detail screen.
                    DetailVideoByCategoryActivity.start(activity, getListMenu().get(position).getCode(), getListMenu().get(position).getId(), getListMenu().get(position).getSubtype());
                }
                else
                    Util.showToast(activity, activity.getString(R.string.error_no_video));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getListMenu().size();
    }

    public static class MenuCategoryViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_item_menu) ImageView imgItemMenu;
        @BindView(R.id.tv_item_menu_name) TextView tvItemName;

        public MenuCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A null path loads the landscape default drawable directly. Otherwise, a path that contains
     * "images2" is used as given, and any other path gets the fixed image host prefixed, so
     * "cat/1.jpg" becomes the host followed by "cat/1.jpg". Both branches use the landscape
     * default as placeholder and error image and store every cached variant on disk.
     */
    public void loadImage(Context context, String urlString, ImageView imgView){
        if(urlString!=null) {
            // URLs containing "images2" are already absolute
            if(!urlString.contains("images2"))
                urlString = "https://images.tvstream.example/" + urlString;
            Glide.with(context)
                    .load(urlString)
                    .placeholder(R.drawable.default_image_landscape)
                    .error(R.drawable.default_image_landscape)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgView);
        }else
            Glide.with(context)
                    .load(R.drawable.default_image_landscape)
                    .placeholder(R.drawable.default_image_landscape)
                    .error(R.drawable.default_image_landscape)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgView);
    }

}
