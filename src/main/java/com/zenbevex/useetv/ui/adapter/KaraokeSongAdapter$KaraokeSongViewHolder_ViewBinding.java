/*
 * Connects a KaraokeSongViewHolder to its item layout. The constructor finds the album cover, song
 * title, artist name, sing button and row container by id in the given root and assigns them to
 * the holder. unbind sets all five back to null so the holder no longer refers to the views.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class KaraokeSongAdapter$KaraokeSongViewHolder_ViewBinding implements Unbinder {
  private KaraokeSongAdapter.KaraokeSongViewHolder target;

  @UiThread
  public KaraokeSongAdapter$KaraokeSongViewHolder_ViewBinding(
      KaraokeSongAdapter.KaraokeSongViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is not in the layout or the view
    // is not of the expected type.
    target.imgAlbumCover = Utils.findRequiredViewAsType(source, R.id.img_album_cover, "field 'imgAlbumCover'", ImageView.class);
    target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.tv_song_title, "field 'tvSongTitle'", TextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.btnSing = Utils.findRequiredViewAsType(source, R.id.btn_sing, "field 'btnSing'", Button.class);
    target.lnKaraoke = Utils.findRequiredViewAsType(source, R.id.ln_item_karaoke, "field 'lnKaraoke'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaraokeSongAdapter.KaraokeSongViewHolder target = this.target;
    // Once cleared, target stays null, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAlbumCover = null;
    target.tvSongTitle = null;
    target.tvArtistName = null;
    target.btnSing = null;
    target.lnKaraoke = null;
  }
}
