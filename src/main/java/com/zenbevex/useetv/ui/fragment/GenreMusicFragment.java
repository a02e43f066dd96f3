package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.KaraokeSongAdapter;

/**
 * Shows the karaoke songs of one genre in a vertical list.
 */
public class GenreMusicFragment extends Fragment {

    /**
     * Arguments key for the genre type passed to newInstance.
     */
    private static final String GENRE_TYPE = "genre_type";

    @BindView(R.id.lv_karaoke_songs) RecyclerView lvKaraokeSongs;
    private KaraokeSongAdapter songAdapter;

    private String genreType;

    public GenreMusicFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param genreType is type of genre of karaoke song
     * @return A new instance of fragment GenreMusicFragment.
     */
    public static GenreMusicFragment newInstance(String genreType) {
        // The genre goes into the arguments Bundle, not a constructor, so it survives when the
        // system recreates the fragment through the empty constructor.
        GenreMusicFragment fragment = new GenreMusicFragment();
        Bundle args = new Bundle();
        args.putString(GENRE_TYPE, genreType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null if the fragment was built with the constructor instead of
        // newInstance. genreType then stays null.
        if (getArguments() != null) {
            genreType = getArguments().getString(GENRE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_genre_music, container, false);
        ButterKnife.bind(this, view);

        lvKaraokeSongs.setLayoutManager(new LinearLayoutManager(getContext()));
        // This tells RecyclerView that adapter changes never alter its own size, so it can skip a
        // relayout on each change.
        lvKaraokeSongs.setHasFixedSize(true);
        songAdapter = new KaraokeSongAdapter(getActivity());
        lvKaraokeSongs.setAdapter(songAdapter);
        return view;
    }

}
