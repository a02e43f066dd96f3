/*
 * Shows a list of PopularTvProgram entries as rows with a poster and two text lines, and reports
 * poster taps to a callback the caller supplies, passing the tapped entry's TVOD id and title. The
 * caller sets the list and the callback through the setters. onBindViewHolder reads the list by
 * position for each row and getItemCount takes its size, so the list must be set before
 * RecyclerView asks for items. Posters load through Picasso, with a landscape placeholder shown
 * until the image arrives.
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

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.PopularTvProgram;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TvodAdapter extends RecyclerView.Adapter<TvodAdapter.TvODHolder> {
    /**
     * The setter stores the passed list by reference, so the adapter reads whatever that list
     * holds at bind time.
     */
    private ArrayList<PopularTvProgram> listPopularTvProgram;
    private Activity activity;
    private OnItemCurrentScheduleCallback onItemCurrentScheduleCallback;

    public interface OnItemCurrentScheduleCallback {
        /**
         * The first argument gets the item's getTvodId value and the second its getAcara value, as
         * passed from the click handler in onBindViewHolder.
         */
        void onItemCurrentScheduledClicked(String eligable, String judulTv);
    }

    public ArrayList<PopularTvProgram> getListPopularTvProgram() {
        return listPopularTvProgram;
    }

    public OnItemCurrentScheduleCallback getOnItemCurrentScheduleCallback() {
        return onItemCurrentScheduleCallback;
    }

    public void setOnItemCurrentScheduleCallback(OnItemCurrentScheduleCallback onItemCurrentScheduleCallback) {
        this.onItemCurrentScheduleCallback = onItemCurrentScheduleCallback;
    }

    public void setListPopularTvProgram(ArrayList<PopularTvProgram> listPopularTvProgram) {
        this.listPopularTvProgram = listPopularTvProgram;
    }

    public TvodAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public TvODHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tvod, parent, false);
        return new TvODHolder(view);
    }

    @Override
    public void onBindViewHolder(TvODHolder holder, final int position) {
        // Every view in the row is rewritten on each bind because RecyclerView reuses holders for
        // different positions.
        loadImage(activity, getListPopularTvProgram().get(position).getPosterImage(),holder.imgTop7);

        holder.tvChannelName.setText(getListPopularTvProgram().get(position).getTvName());
        holder.tvVideoTitle.setText(getListPopularTvProgram().get(position).getAcara());

        // A new listener is set on each bind so a recycled holder does not keep an older position.
        // The callback reads the list with the position it is handed, at the time of the click.
        holder.imgTop7.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // Throws NullPointerException if setOnItemCurrentScheduleCallback was never
                // called.
                getOnItemCurrentScheduleCallback().onItemCurrentScheduledClicked(
                        getListPopularTvProgram().get(position).getTvodId(),
                        getListPopularTvProgram().get(position).getAcara()
                );
            }
        }));

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setListPopularTvProgram was never called, because the
        // field starts null.
        return getListPopularTvProgram().size();
    }

    public static class TvODHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_tvod)
        ImageView imgTop7;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_channel_name)
        TextView tvChannelName;

        public TvODHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Picasso's shared instance loads the URL into the view and shows the landscape placeholder
     * while loading. No error image is set.
     */
    public void loadImage(Context context, String imgUrl, ImageView imageView) {
        Picasso.get()
                .load(imgUrl)
                .placeholder(R.drawable.default_image_landscape)
                .into(imageView);
    }
}
