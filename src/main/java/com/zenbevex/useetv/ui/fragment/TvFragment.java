/*
 * Hosts LiveTvFragment in a child container and owns the options-menu item that switches its view
 * form. Choosing the item posts a CurrentScheduleMenuEvent on the default EventBus. The child
 * reports the chosen form back through onMenuItemClicked, which stores it and swaps the item's
 * icon. isViewInGrid outlives menu re-creation, so onCreateOptionsMenu picks the matching icon
 * again.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.CurrentScheduleMenuEvent;
import com.zenbevex.useetv.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class TvFragment extends BaseFragment implements LiveTvFragment.OnMenuItemCallback {

    private boolean isViewInGrid = false;
    private MenuItem viewOptionMenuItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.fragment_tv, container, false);
        ButterKnife.bind(this, v);

        LiveTvFragment fragment = new LiveTvFragment();
        fragment.setOnMenuItemCallback(this);
        // A new LiveTvFragment replaces the previous one each time the view is created.
        // commitAllowingStateLoss lets the commit go through even after the host's state has been
        // saved.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_tv_channels, fragment)
                .commitAllowingStateLoss();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/tv");
        // The menu starts hidden and stays out of the action bar until something calls
        // setMenuVisibility(true).
        setMenuVisibility(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_live_tv, menu);
        // Keeps the item so onMenuItemClicked can change its icon later: grid mode shows
        // ic_view_module, and list mode shows ic_reorder.
        viewOptionMenuItem = menu.findItem(R.id.action_view_form).setVisible(true);

        if (isViewInGrid) {
            viewOptionMenuItem.setIcon(R.drawable.ic_view_module);
        } else {
            viewOptionMenuItem.setIcon(R.drawable.ic_reorder);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_view_form) {
            EventBus.getDefault().post(new CurrentScheduleMenuEvent());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMenuItemClicked(boolean isViewInGrid) {
        // viewOptionMenuItem is set only in onCreateOptionsMenu, so this must not be called before
        // the menu has been created.
        this.isViewInGrid = isViewInGrid;
        if (isViewInGrid) {
            viewOptionMenuItem.setIcon(R.drawable.ic_view_module);
        } else {
            viewOptionMenuItem.setIcon(R.drawable.ic_reorder);
        }
    }
}
