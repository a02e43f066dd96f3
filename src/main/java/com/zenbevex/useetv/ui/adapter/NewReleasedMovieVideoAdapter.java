/*
 * Shows Video items in a RecyclerView, one row per item with a Glide-loaded poster and a title.
 * Tapping the poster opens DetailMovieActivity for that video. The list comes from setListVideo,
 * and getItemCount and onBindViewHolder both read it, so it has to be set before the RecyclerView
 * first lays out. The Activity passed to the constructor is the Glide context and also the screen
 * that starts the detail activity.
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
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.Video;

import java.util.ArrayList;

public class NewReleasedMovieVideoAdapter extends RecyclerView.Adapter<NewReleasedMovieVideoAdapter.NewReleasedVideoViewHolder> {

  /**
   * Has no initial value and stays null until setListVideo is called.
   */
  private ArrayList<Video> listVideo;
  private Activity activity;

  public NewReleasedMovieVideoAdapter(Activity activity){
    this.activity = activity;
  }

  public ArrayList<Video> getListVideo() {
    return listVideo;
  }

  public void setListVideo(ArrayList<Video> listVideo) {
    this.listVideo = listVideo;
  }

  @Override public NewReleasedVideoViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; passing parent still gives
    // the row the parent's layout params.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_most_viewed, parent ,false);
    return new NewReleasedVideoViewHolder(view);
  }

  @Override public void onBindViewHolder(NewReleasedVideoViewHolder holder, int position) {
    loadImage(activity, getListVideo().get(position).getPosterImage(), holder.imgVideo);
    holder.tvVideoTitle.setText(getListVideo().get(position).getTitle());

    // The position is captured at bind time and passed back to the callback, which looks up the
    // video at that index in whatever list is current when the tap happens.
    holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
      @Override public void onItemClicked(View view, int position) {
        // The id is held as a String and parsed here, so a non-numeric id throws
        // NumberFormatException on tap.
        DetailMovieActivity.start(activity, Integer.parseInt(getListVideo().get(position).getId()));
      }
    }));
  }

  @Override public int getItemCount() {
    return getListVideo().size();
  }

  /**
   * Appends path to a fixed image base address and shows the portrait default image both while
   * loading and when loading fails.
   */
  public void loadImage(Context context, String path, ImageView view){
    Glide.with(context)
        .load("https://images.streaming.example/" + path)
        .placeholder(R.drawable.default_image_portrait)
        .error(R.drawable.default_image_portrait)
        .into(view);
  }

  public static class NewReleasedVideoViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.img_new_released_movie) ImageView imgVideo;
    @BindView(R.id.tv_title) TextView tvVideoTitle;

    public NewReleasedVideoViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
