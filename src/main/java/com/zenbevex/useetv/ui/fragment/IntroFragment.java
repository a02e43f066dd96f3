/*
 * Shows one page of an intro sequence. newInstance packs an image resource, a title and a
 * description into the fragment's arguments, and onCreateView inflates the layout and binds its
 * views. onActivityCreated then reads the arguments back, fills the views and logs a screen view.
 * Only the page built with R.drawable.guide3 reveals a skip row, which opens MainActivity and
 * finishes the host activity. The Unbinder kept from binding is released in onDestroyView, so the
 * bound view fields hold views only between these two callbacks.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.base.BaseFragment;

public class IntroFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onActivityCreated, which reads
     * them; changing one side alone leaves the title and description null and the image 0.
     */
    private static final String KEY_IMAGE = "image";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";

    private String title, description;
    private int image;

    Unbinder unbinder;

    @BindView(R.id.img_intro)
    ImageView imgIntro;
    @BindView(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @BindView(R.id.tv_intro_description)
    TextView tvIntroDescription;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ln_skip)
    LinearLayout lnSkip;

    /**
     * Values go into arguments rather than fields so they survive the system recreating the
     * fragment through its empty constructor.
     */
    public static IntroFragment newInstance(int image, String title, String description) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_IMAGE, image);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESCRIPTION, description);

        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_intro, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(KEY_TITLE);
            description = bundle.getString(KEY_DESCRIPTION);
            image = bundle.getInt(KEY_IMAGE);

            // The screen name embeds the title, e.g. title "Welcome" gives
            // "android/intro/Welcome", and a null title gives "android/intro/null".
            trackScreenView("android/intro/" + title);

            Glide.with(this)
                    .load(image)
                    .into(imgIntro);
            tvIntroTitle.setText(title);
            tvIntroDescription.setText(description);
            // On other pages the skip row keeps whatever visibility the layout gives it.
            if (image == R.drawable.guide3) {
                lnSkip.setVisibility(View.VISIBLE);
                tvSkip.setText("Ke Halaman Utama");
            }
        }

        // The listener is attached on every page and even without arguments, whether or not the
        // row is visible.
        lnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.start(getContext());
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not hold them after its view is gone.
        unbinder.unbind();
    }
}
