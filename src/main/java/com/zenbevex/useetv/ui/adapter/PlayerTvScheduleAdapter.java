/*
 * Lists TvSchedule entries as cards and reports taps to an OnItemScheduleClickListener. The
 * constructor takes the initial list, and onBindViewHolder hands each entry to the holder's bind.
 * bind sets the card width from the screen width, sets margins by position, fills in title and
 * time, and highlights entries whose status is now or exist. The holder is an inner class, so bind
 * reads the adapter's list and listener directly.
 */
package com.zenbevex.useetv.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvSchedule;

import java.util.ArrayList;

public class PlayerTvScheduleAdapter
    extends RecyclerView.Adapter<PlayerTvScheduleAdapter.PlayerTvScheduleViewholder> {

  private ArrayList<TvSchedule> tvSchedules;
  /**
   * Read only when a card is tapped, so it can be set or replaced after the cards are bound.
   */
  private OnItemScheduleClickListener onItemScheduleClickListener;

  public PlayerTvScheduleAdapter(ArrayList<TvSchedule> tvSchedules) {
    this.tvSchedules = tvSchedules;
  }

  public ArrayList<TvSchedule> getTvSchedules() {
    return tvSchedules;
  }

  public void setTvSchedules(ArrayList<TvSchedule> tvSchedules) {
    this.tvSchedules = tvSchedules;
  }

  public OnItemScheduleClickListener getOnItemScheduleClickListener() {
    return onItemScheduleClickListener;
  }

  public void setOnItemScheduleClickListener(
      OnItemScheduleClickListener onItemScheduleClickListener) {
    this.onItemScheduleClickListener = onItemScheduleClickListener;
  }

  @NonNull @Override
  public PlayerTvScheduleViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    return new PlayerTvScheduleViewholder(
        layoutInflater.inflate(R.layout.item_player_schedule, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull PlayerTvScheduleViewholder holder, int position) {
    holder.bind(getTvSchedules().get(position));
  }

  @Override
  public int getItemCount() {
    return getTvSchedules().size();
  }

  /**
   * Non-static so bind can call getTvSchedules and getOnItemScheduleClickListener on the enclosing
   * adapter.
   */
  public class PlayerTvScheduleViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_program_title) TextView tvProgramTitle;
    @BindView(R.id.tv_program_time) TextView tvProgramTime;
    @BindView(R.id.ln_item_schedule) LinearLayout lnItemSchedule;

    public PlayerTvScheduleViewholder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(TvSchedule tvSchedule) {

      // Each card is a third of the screen width; a width of 1080 gives 360. This changes the
      // shared layout params object in place, so no requestLayout follows.
      lnItemSchedule.getLayoutParams().width = Util.getScreenWidth(itemView.getContext()) / 3;
      // The first and last cards get no side margins, and every other card gets 8 pixels on each
      // side. With five entries, positions 1, 2 and 3 get margins and positions 0 and 4 do not.
      if (getAdapterPosition() != 0 && getAdapterPosition() != getTvSchedules().size() - 1) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
            (ViewGroup.MarginLayoutParams) lnItemSchedule.getLayoutParams();
        marginLayoutParams.rightMargin = 8;
        marginLayoutParams.leftMargin = 8;
      } else {
        // A reused holder may carry a middle row's margins.
        ViewGroup.MarginLayoutParams marginLayoutParams =
            (ViewGroup.MarginLayoutParams) lnItemSchedule.getLayoutParams();
        marginLayoutParams.rightMargin = 0;
        marginLayoutParams.leftMargin = 0;
      }

      tvProgramTitle.setText(tvSchedule.getAcara());

      // Keeps the part after the first space of each timestamp, so "day 19:00" and "day 20:00"
      // become "19:00 - 20:00". A timestamp without a space throws ArrayIndexOutOfBoundsException.
      String time =
          tvSchedule.getStartTime().split(" ")[1] + " - " + tvSchedule.getEndTime().split(" ")[1];
      tvProgramTime.setText(time);

      // Resets both texts to the dimmed color first because holders are reused; otherwise a row
      // once highlighted would stay white.
      tvProgramTitle.setTextColor(
          ContextCompat.getColor(itemView.getContext(), R.color.white_50_transparent));
      tvProgramTime.setTextColor(
          ContextCompat.getColor(itemView.getContext(), R.color.white_50_transparent));

      // The status comparison ignores case, so "NOW" or "Exist" also turns the texts white.
      if (tvSchedule.getFileStatus().equalsIgnoreCase("now") || tvSchedule.getFileStatus()
          .equalsIgnoreCase("exist")) {
        tvProgramTitle.setTextColor(Color.WHITE);
        tvProgramTime.setTextColor(Color.WHITE);
      }

      lnItemSchedule.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // getAdapterPosition is read at tap time, so it gives the holder's current position
          // rather than the position it had when bound.
          getOnItemScheduleClickListener().onItemScheduleClicked(getAdapterPosition(), tvSchedule);
        }
      });
    }
  }

  public interface OnItemScheduleClickListener {
    public void onItemScheduleClicked(int position, TvSchedule tvSchedule);
  }
}
