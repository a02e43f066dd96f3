/*
 * Lists TV channels with the programme now airing on each, showing the logo, the programme title
 * and the clock part of its start and end times. Row taps are filtered by the channel's result
 * code. Codes 302 and 306 produce a toast. Any other code is passed to the registered
 * OnItemCurrentScheduleCallback with the channel, its code and the current programme title. The
 * channel list and the callback both start null and must be set before rows are bound or tapped.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvChannel;

import java.util.ArrayList;

public class CurrentScheduleAdapter extends RecyclerView.Adapter<CurrentScheduleAdapter.CurrentScheduleViewholder> {
    private Activity activity;
    private ArrayList<TvChannel> listChannel;
    /**
     * Receives only the taps that pass the result-code check in onBindViewHolder.
     */
    private OnItemCurrentScheduleCallback onItemCurrentScheduleCallback;

    public CurrentScheduleAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<TvChannel> getListChannel() {
        return listChannel;
    }

    public void setListChannel(ArrayList<TvChannel> listChannel) {
        this.listChannel = listChannel;
    }

    public OnItemCurrentScheduleCallback getOnItemCurrentScheduleCallback() {
        return onItemCurrentScheduleCallback;
    }

    public void setOnItemCurrentScheduleCallback(OnItemCurrentScheduleCallback onItemCurrentScheduleCallback) {
        this.onItemCurrentScheduleCallback = onItemCurrentScheduleCallback;
    }

    public static class CurrentScheduleViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tv_channel)
        ImageView imgTvChannel;
        @BindView(R.id.tv_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_start)
        TextView tvStart;
        @BindView(R.id.tv_item_end)
        TextView tvEnd;
        @BindView(R.id.rl_item_schedule)
        RelativeLayout rlSchedule;
        public CurrentScheduleViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public CurrentScheduleViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_current_schedule, parent, false);
        CurrentScheduleViewholder viewholder = new CurrentScheduleViewholder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(CurrentScheduleViewholder holder, int position) {
        // The logo path is relative to the image host and comes from the channel's getBigLogo2
        // value.
        String photo = getListChannel().get(position).getBigLogo2();
        if(getListChannel().get(position).getTvItemDetil().getResultCode() == 302){
            photo = getListChannel().get(position).getBigLogo2();
        }
        loadImage(activity, photo, holder.imgTvChannel);
        // getCurrentSchedule must be non-null for every channel in the list, since title, start
        // and end are all read from it here.
        holder.tvTitle.setText(getListChannel().get(position).getCurrentSchedule().getAcara());
        // Times are stored as a date and a time separated by a space, and index 1 keeps the time
        // part: a value of the form "<date> 20:30:00" displays "20:30:00". A value without a space
        // throws ArrayIndexOutOfBoundsException.
        holder.tvStart.setText(getListChannel().get(position).getCurrentSchedule().getStartTime().split(" ")[1]);
        holder.tvEnd.setText(getListChannel().get(position).getCurrentSchedule().getEndTime().split(" ")[1]);

        // The listener covers the whole row container and passes the bound position to the
        // callback, which reads the channel at that index when tapped.
        holder.rlSchedule.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // Result codes 302 and 306 mark channels that cannot be opened from here
                if (getListChannel().get(position).getTvItemDetil().getResultCode() == 302 || getListChannel().get(position).getTvItemDetil().getResultCode() == 306) {
                    // In this branch nothing is passed to the callback, so the host never sees
                    // taps on these channels.
                    Util.showToast(activity, activity.getString(R.string.error_indihome_priviledge_only));
                } else {
                    // getOnItemCurrentScheduleCallback must be non-null here. The title passed is
                    // the same programme name shown in the row.
                    getOnItemCurrentScheduleCallback().onItemCurrentScheduledClicked(getListChannel().get(position), getListChannel().get(position).getTvCode(), getListChannel().get(position).getCurrentSchedule().getAcara());
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getListChannel().size();
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the original download and the resized result on disk,
        // so logos scrolled back into view are served from cache.
        Glide.with(context).load("https://images.media-host.example/" + url)
                .placeholder(R.drawable.default_image_square_199x)
                .error(R.drawable.default_image_square_199x)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Implemented by the host to handle a tap on a row whose result code allows it to open.
     */
    public interface OnItemCurrentScheduleCallback {
        public void onItemCurrentScheduledClicked(TvChannel tvChannel, String tvCode, String scheduleTitle);
    }
}
