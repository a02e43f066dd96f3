/*
 * Feeds a list-style view with one row per TvSchedule entry, showing the title, the start and end
 * clock times, and a highlight that depends on the entry's status. The list comes from
 * setListTvSchedule and is read on each getCount and getView call, so it must be set before the
 * adapter is attached. Rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.zenbevex.useetv.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import android.widget.BaseAdapter;
import com.zenbevex.useetvapi.model.TvSchedule;

import java.util.ArrayList;

public class ScheduleAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private ArrayList<TvSchedule> listTvSchedule;

    public ScheduleAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<TvSchedule> getListTvSchedule() {
        return listTvSchedule;
    }

    public void setListTvSchedule(ArrayList<TvSchedule> listTvSchedule) {
        this.listTvSchedule = listTvSchedule;
    }

    @Override
    public int getCount() {
        return getListTvSchedule().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_tv_schedule, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvProgramTitle.setText(getListTvSchedule().get(i).getAcara());
        // Takes the second space-separated token of each timestamp, so a start of "D 20:00" and an
        // end of "D 21:30" show as "20:00 - 21:30".
        holder.tvProgramTime.setText(getListTvSchedule().get(i).getStartTime().split(" ")[1] + " - " +getListTvSchedule().get(i).getEndTime().split(" ")[1]);
        // The label and colours go back to the dimmed default on every bind, because a recycled
        // row may still carry an earlier entry's highlight.
        holder.tvOnAirInfo.setVisibility(View.GONE);

        holder.tvProgramTitle.setTextColor(ContextCompat.getColor(context,R.color.white_50_transparent));
        holder.tvProgramTime.setTextColor(ContextCompat.getColor(context,R.color.white_50_transparent));

        // Status "now", in any case, shows the label reading Now and turns title and time white.
        // "exist" only turns them white, and any other status stays dimmed. The status must be
        // non-null.
        if (getListTvSchedule().get(i).getFileStatus().equalsIgnoreCase("now")) {
            holder.tvOnAirInfo.setVisibility(View.VISIBLE);
            holder.tvOnAirInfo.setText("Now");

            holder.tvProgramTitle.setTextColor(Color.WHITE);
            holder.tvProgramTime.setTextColor(Color.WHITE);
        }

        if (getListTvSchedule().get(i).getFileStatus().equalsIgnoreCase("exist")) {
            holder.tvProgramTitle.setTextColor(Color.WHITE);
            holder.tvProgramTime.setTextColor(Color.WHITE);
        }

        return view;
    }

    static class ViewHolder {

        @BindView(R.id.tv_program_title)
        TextView tvProgramTitle;
        @BindView(R.id.tv_program_time)
        TextView tvProgramTime;
        @BindView(R.id.tv_on_air_info)
        TextView tvOnAirInfo;
        @BindView(R.id.on_air_container)
        RelativeLayout onAirContainer;
        @BindView(R.id.container)
        LinearLayout container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
