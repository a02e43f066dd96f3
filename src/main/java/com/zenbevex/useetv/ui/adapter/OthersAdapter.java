package com.zenbevex.useetv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetvapi.model.StaticPageItem;

import java.util.ArrayList;

/**
 * List adapter of the static pages; each row shows the page title. It keeps the caller's list by
 * reference, so setListItem must run before the list is shown.
 */
public class OthersAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<StaticPageItem> listItem;

    public OthersAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setListItem(ArrayList<StaticPageItem> listItem) {
        this.listItem = listItem;
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public Object getItem(int i) {
        return listItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_setting, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_item_setting)).setText(listItem.get(i).getPageTitle());
        return view;
    }
}
