/*
 * Feeds a list-style view with one row per Subscription, showing the product and package, a
 * readable expiry date and the status. The list is held as set by setListSubscription and read on
 * every getCount and getView call, so it must be set before the adapter is attached. Rows are
 * recycled through a ViewHolder stored as the view tag.
 */
package com.zenbevex.useetv.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.Subscription;

import java.util.ArrayList;

public class SubscriptionAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private ArrayList<Subscription> listSubscription;

    public SubscriptionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ArrayList<Subscription> getListSubscription() {
        return listSubscription;
    }

    public void setListSubscription(ArrayList<Subscription> listSubscription) {
        this.listSubscription = listSubscription;
    }

    @Override
    public int getCount() {
        return getListSubscription().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A row is inflated and given a new holder only when no recycled view comes in; otherwise
        // the holder is taken back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_subscription, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The bold product name is followed by a slash and the package name, rendered through
        // Html.fromHtml. For example, product "Basic" and package "Monthly" show as Basic in bold
        // followed by "/Monthly".
        String html = "<b>" + getListSubscription().get(i).getProduct() + "</b>/" + getListSubscription().get(i).getPackageName();
        holder.tvItemProduct.setText(Html.fromHtml(html));
        holder.tvItemExpiredTime.setText(Util.getReadableDate(getListSubscription().get(i).getExpirationTime()));
        holder.tvItemStatus.setText(getListSubscription().get(i).getStatus());

        return view;
    }

    static class ViewHolder {

        @BindView(R.id.tv_item_product)
        TextView tvItemProduct;
        @BindView(R.id.tv_item_expired_time)
        TextView tvItemExpiredTime;
        @BindView(R.id.tv_item_status)
        TextView tvItemStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
