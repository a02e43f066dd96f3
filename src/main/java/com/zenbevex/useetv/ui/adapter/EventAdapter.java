/*
 * Shows a list of EventItem objects in a RecyclerView, one item_event row each, with a poster,
 * name, location and start-day text. The activity given to the constructor serves as the Glide
 * context and opens DetailEventActivity when a row's poster or play icon is tapped. setListEvent
 * must be called before the adapter is attached, because getItemCount and onBindViewHolder read
 * the list without a null check.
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
import com.zenbevex.useetv.ui.DetailEventActivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.EventItem;

import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    private ArrayList<EventItem> listEvent;
    private Activity activity;

    public EventAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row use the RecyclerView's
        // layout parameters, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);

        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // loadImage appends the item's poster path to a fixed image-host prefix.
        loadImage(activity, getListEvent().get(position).getPosterImage(), holder.imgEvent);
        holder.tvEventTitle.setText(getListEvent().get(position).getName());
        holder.tvEventPlace.setText(getListEvent().get(position).getLocation());
        // Only the text before the first space of the start date is shown: a value "A B" shows
        // "A", and a value with no space is shown whole.
        holder.tvEventTime.setText(getListEvent().get(position).getStartDate().split(" ")[0]);

        // The poster and the play icon open the same detail screen. CustomOnItemClickListener
        // carries the bound position into the callback, and the callback looks the item up in the
        // current list at click time.
        holder.imgEvent.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {

            @Override
            public void onItemClicked(View view, int position) {
                DetailEventActivity.start(activity, getListEvent().get(position));
            }

        }));

        holder.imgPlay.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {

            @Override
            public void onItemClicked(View view, int position) {
                DetailEventActivity.start(activity, getListEvent().get(position));
            }

        }));
    }

    public ArrayList<EventItem> getListEvent() {
        return listEvent;
    }

    public void setListEvent(ArrayList<EventItem> listEvent) {
        this.listEvent = listEvent;
    }

    @Override
    public int getItemCount() {
        // Reads the list's size, so it throws if no list has been set.
        return getListEvent().size();
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_event)
        ImageView imgEvent;

        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;

        @BindView(R.id.tv_event_place)
        TextView tvEventPlace;

        @BindView(R.id.tv_event_time)
        TextView tvEventTime;

        @BindView(R.id.img_play)
        ImageView imgPlay;

        public EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load("https://images.tvportal.example/" + imageUrl)
                .placeholder(R.drawable.default_image_portrait)
                .into(imageView);
    }

}
