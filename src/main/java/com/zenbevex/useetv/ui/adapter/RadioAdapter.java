/*
 * Shows radio channels as a RecyclerView of logo images, and tapping a logo opens
 * DetailRadioArctivity with the tapped RadioItem. setList supplies the data that getItemCount and
 * onBindViewHolder read. The constructor's Activity is the Glide context and also the screen that
 * starts the detail activity. Logos load through Glide with a square default image used as
 * placeholder and on error.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailRadioArctivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.RadioItem;

import java.util.ArrayList;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RadioViewHolder> {

  /**
   * Null until setList is called, and both getItemCount and onBindViewHolder read it.
   */
  private ArrayList<RadioItem> list;
  private Activity activity;

  public RadioAdapter(Activity activity){
    this.activity = activity;
  }

  public ArrayList<RadioItem> getList() {
    return list;
  }

  public void setList(ArrayList<RadioItem> list) {
    this.list = list;
  }

  @Override public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_radio, parent, false);
    return new RadioViewHolder(view);
  }

  @Override public void onBindViewHolder(RadioViewHolder holder, int position) {
    loadImage(activity, getList().get(position).getBigLogo2(), holder.imgRadiohannel);

    // The bound position travels with the listener, and the callback looks up the item at that
    // index in the current list when tapped.
    holder.imgRadiohannel.setOnClickListener( new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
      @Override public void onItemClicked(View view, int position) {
        DetailRadioArctivity.start(activity, getList().get(position));
      }
    }));
  }

  @Override public int getItemCount() {
    return getList().size();
  }

  public static class RadioViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_radio_channel) ImageView imgRadiohannel;

    public RadioViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk, so a
   * row scrolled back into view can load its logo without refetching it.
   */
  public void loadImage(Context context, String path, ImageView view){
    Glide.with(context)
        .load("https://images.streaming.example/" + path)
        .placeholder(R.drawable.default_image_square_199x)
        .error(R.drawable.default_image_square_199x)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(view);
  }
}
