/*
 * Lists the available stream resolutions from FileStream entries, marks the selected one with an
 * image and reports taps through OnResolutionOptionListener. setFileStreams provides the list, and
 * each FileStream carries its own selection flag through isSelected; the adapter stores no
 * selection. Changing the selection therefore means updating those flags and rebinding the rows.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetvapi.model.FileStream;

import java.util.ArrayList;

public class ResolutionOptionAdapter extends RecyclerView.Adapter<ResolutionOptionAdapter.ResolutionOptionViewholder>{

  /**
   * Null until setFileStreams is called, and both getItemCount and onBindViewHolder read it.
   */
  private ArrayList<FileStream> fileStreams;
  private OnResolutionOptionListener onResolutionOptionListener;

  public ArrayList<FileStream> getFileStreams() {
    return fileStreams;
  }

  public void setFileStreams(ArrayList<FileStream> fileStreams) {
    this.fileStreams = fileStreams;
  }

  public OnResolutionOptionListener getOnResolutionOptionListener() {
    return onResolutionOptionListener;
  }

  public void setOnResolutionOptionListener(
      OnResolutionOptionListener onResolutionOptionListener) {
    this.onResolutionOptionListener = onResolutionOptionListener;
  }

  @NonNull @Override public ResolutionOptionViewholder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    return new ResolutionOptionViewholder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_resolution_option, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ResolutionOptionViewholder holder, int position) {
    holder.bind(getFileStreams().get(position));
  }

  @Override public int getItemCount() {
    return getFileStreams().size();
  }

  /**
   * Non-static so bind can reach getOnResolutionOptionListener on the enclosing adapter.
   */
  class ResolutionOptionViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_resolution_name) TextView tvResolutionName;
    @BindView(R.id.img_resolution_selected) ImageView imgResolutionSelected;
    @BindView(R.id.rl_item_resolution) RelativeLayout rlItemResolution;

    public ResolutionOptionViewholder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(FileStream fileStream) {
      // "Automatic" in any letter case is shown unchanged, and every other name gets a "p" suffix,
      // so "720" shows as "720p".
      tvResolutionName.setText(
          fileStream.getName().equalsIgnoreCase("Automatic") ? fileStream.getName()
              : fileStream.getName() + "p");

      // Hidden first because a reused holder may still show a previous row's mark; it is shown
      // again only for the selected stream.
      imgResolutionSelected.setVisibility(View.GONE);
      if (fileStream.isSelected()) {
        imgResolutionSelected.setVisibility(View.VISIBLE);
      }


      rlItemResolution.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The listener and position are both read at tap time, so the reported position matches
          // the holder's current place in the list.
          getOnResolutionOptionListener().onResolutionSelected(getAdapterPosition(), fileStream);
        }
      });
    }
  }

  public interface OnResolutionOptionListener {
    public void onResolutionSelected(int position, FileStream fileStream);
  }
}
