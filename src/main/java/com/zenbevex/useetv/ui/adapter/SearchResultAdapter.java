package com.zenbevex.useetv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetvapi.model.SearchResult;

import java.util.ArrayList;

/**
 * List adapter of search results; each row shows the thumbnail, the name and the result type. It
 * keeps the caller's list by reference, so setList must run before the list is shown.
 */
public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SearchResult> list;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<SearchResult> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_result, viewGroup, false);
        }
        SearchResult result = list.get(i);
        ((TextView) view.findViewById(R.id.tv_search_result_title)).setText(result.getResultName());
        ((TextView) view.findViewById(R.id.tv_search_result_type)).setText(result.getResultType());
        // The thumbnail is a path relative to the image host; a tv result hands it on as the channel
        // logo, which LiveTvAdapter loads from this host.
        Glide.with(context).load("https://images.tvstream.example/" + result.getResultThumbs())
                .placeholder(R.drawable.default_image_square_199x).error(R.drawable.default_image_square_199x)
                .into((ImageView) view.findViewById(R.id.img_search_result));
        return view;
    }
}
