/*
 * Inflates the fragment_sinemol_video layout and returns it, with no binding, data loading or
 * click handling of its own.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbevex.useetv.R;

public class SinemolVideoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sinemol_video, container, false);
        return view;
    }
}
