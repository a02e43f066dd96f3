/*
 * Supplies the two tabs of the player's bottom sheet, Channel and Schedule, to a ViewPager. Each
 * tab's fragment is created on its first request and kept in a field, so later requests return the
 * same instance. The Schedule fragment receives the current TvChannel as a Parcelable argument
 * under PlayerBottomSheestFragment.KEY_TV_CHANNEL. For that reason setTvChannel has to be called
 * before that tab is first built.
 */
package com.zenbevex.useetv.ui.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.PlayerBottomSheestFragment;
import com.zenbevex.useetv.ui.fragment.PlayerTvChannelFragment;
import com.zenbevex.useetv.ui.fragment.PlayerTvScheduleFragment;
import com.zenbevex.useetvapi.model.TvChannel;

public class PlayerBottomSheetsAdapter extends FragmentPagerAdapter {

  /**
   * Sets both the tab count and the tab labels: position 0 is Channel and position 1 is Schedule.
   */
  private static final String titles[] = new String[]{"Channel", "Schedule"};

  private TvChannel tvChannel;
  private PlayerTvChannelFragment playerTvChannelFragment;
  private PlayerTvScheduleFragment playerTvScheduleFragment;

  public PlayerBottomSheetsAdapter(@NonNull FragmentManager fm) {
    super(fm);
  }

  public TvChannel getTvChannel() {
    return tvChannel;
  }

  public void setTvChannel(TvChannel tvChannel) {
    this.tvChannel = tvChannel;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        if (playerTvChannelFragment == null) {
          playerTvChannelFragment = new PlayerTvChannelFragment();
        }
        return playerTvChannelFragment;
      case 1:
        // Arguments are attached only when the fragment is created, so a channel set later does
        // not reach an already built Schedule fragment.
        if (playerTvScheduleFragment == null) {
          playerTvScheduleFragment = new PlayerTvScheduleFragment();
          Bundle bundle = new Bundle();
          bundle.putParcelable(PlayerBottomSheestFragment.KEY_TV_CHANNEL, getTvChannel());
          playerTvScheduleFragment.setArguments(bundle);
        }
        return playerTvScheduleFragment;
      default:
        return null;
    }
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Nullable @Override
  public CharSequence getPageTitle(int position) {
    // Indexes titles directly, so a position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
    return titles[position];
  }
}
