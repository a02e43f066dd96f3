/*
 * Binds a list of Karaoke items to item_karaoke rows that show a cover image and two text fields,
 * and opens DetailMovieActivity with the item's id when a row's container is tapped. The activity
 * given to the constructor is Glide's context and launches that screen. The list is read without a
 * null check, so setListKaraoke must come before the adapter is attached.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.Karaoke;

import java.util.ArrayList;

public class KaraokeSongAdapter extends RecyclerView.Adapter<KaraokeSongAdapter.KaraokeSongViewHolder> {
    private ArrayList<Karaoke> listKaraoke;
    private Activity activity;

    public KaraokeSongAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<Karaoke> getListKaraoke() {
        return listKaraoke;
    }

    public void setListKaraoke(ArrayList<Karaoke> listKaraoke) {
        this.listKaraoke = listKaraoke;
    }

    @Override
    public KaraokeSongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_karaoke, parent, false);

        return new KaraokeSongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KaraokeSongViewHolder holder, int position) {
        loadImage(activity, getListKaraoke().get(position).getPosterImg(), holder.imgAlbumCover);
        // The artist-name view receives the item's name, and the song-title view receives its tipe
        // value.
        holder.tvArtistName.setText(getListKaraoke().get(position).getName());
        holder.tvSongTitle.setText(getListKaraoke().get(position).getTipe());

        // The whole row container takes the tap. The position bound here selects the item, and
        // only its id is passed on.
        holder.lnKaraoke.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                DetailMovieActivity.start(activity, getListKaraoke().get(position).getId());
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Throws if no list has been set.
        return getListKaraoke().size();
    }

    public static class KaraokeSongViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_album_cover)
        ImageView imgAlbumCover;

        @BindView(R.id.tv_song_title)
        TextView tvSongTitle;

        @BindView(R.id.tv_artist_name)
        TextView tvArtistName;

        @BindView(R.id.btn_sing)
        Button btnSing;

        @BindView(R.id.ln_item_karaoke)
        LinearLayout lnKaraoke;

        public KaraokeSongViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The cover path is appended to a fixed image-host prefix, and a solid colour parsed from a
     * hex string fills the view until the image loads.
     */
    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load("https://images.tvportal.example/" + imageUrl)
                .placeholder(new ColorDrawable(Color.parseColor("#1A1A1A")))
                .into(imageView);
    }

}
