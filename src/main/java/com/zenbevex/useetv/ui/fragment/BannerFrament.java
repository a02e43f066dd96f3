/*
 * Shows one banner's image and title, and a tap on the image opens an in-app screen chosen from
 * the banner's link. newInstance stores the Parcelable banner, plus an optional econcert flag, in
 * the arguments. onActivityCreated reads them, records two screen views, loads the image and
 * registers the click listener. onClick reads the link as a URI whose scheme starts with "useetv".
 * It picks an activity by host and passes the last path segment as the id when there is one.
 */
package com.zenbevex.useetv.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailChannelActivity;
import com.zenbevex.useetv.ui.DetailEventActivity;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.EventActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.econcert.EconcertActivity;
import com.zenbevex.useetv.ui.util.AnalyticProvider;
import com.zenbevex.useetvapi.model.Banner;

public class BannerFrament extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys: the banner is always stored, while the econcert flag is stored only by the
     * two-argument newInstance.
     */
    public static final String EXTRA_BANNER = "extra_banner";
    public static final String EXTRA_ECONCERT = "extra_econcert";
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    private Banner banner;
    /**
     * When true, taps on the banner open nothing.
     */
    private boolean isEconcert = false;

    public static BannerFrament newInstance(Banner banner) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BannerFrament.EXTRA_BANNER, banner);
        BannerFrament fragment = new BannerFrament();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BannerFrament newInstance(Banner banner, boolean isEconcert) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BannerFrament.EXTRA_BANNER, banner);
        bundle.putBoolean(BannerFrament.EXTRA_ECONCERT, isEconcert);
        BannerFrament fragment = new BannerFrament();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        banner = getArguments().getParcelable(EXTRA_BANNER);
        // getBoolean returns false when the key is absent, so banners from the one-argument
        // newInstance respond to taps.
        isEconcert = getArguments().getBoolean(EXTRA_ECONCERT);
        trackScreenView("android/banner/" + banner.getBannerName());

        trackScreenView(AnalyticProvider.getData("home_banner", banner.getId()));

        // Three image sources are possible. An empty value loads the default drawable. A value
        // starting with "http" goes straight to Glide with a placeholder. Anything else, such as
        // "banners/a.jpg", goes through the base class's loadImage.
        if (!TextUtils.isEmpty(banner.getPhoneBanner())){
            if (!banner.getPhoneBanner().startsWith("http")){
                loadImage(getActivity(), banner.getPhoneBanner(), imgBanner);
            }else {
                Glide.with(getContext())
                        .load(banner.getPhoneBanner())
                        .placeholder(R.drawable.default_image_landscape)
                        .into(imgBanner);
            }
        } else {
            Glide.with(getContext())
                    .load(R.drawable.default_image_landscape)
                    .into(imgBanner);
        }

        tvBannerTitle.setText(banner.getBannerName());
        imgBanner.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_banner:
                if (!isEconcert) {
                    Intent intent = null;
                    String deeplink = banner.getLinkSource();

                    // An empty link leaves the tap with no effect.
                    if (!TextUtils.isEmpty(deeplink)) {
                        // Only in-app deeplinks open a screen
                        if (deeplink.toLowerCase().startsWith("useetv")) {
                            Uri uri = Uri.parse(deeplink);
                            String host = uri.getAuthority();
                            String lastPath = uri.getLastPathSegment();

                            if (host.equalsIgnoreCase("econcert")) {
                                if (!TextUtils.isEmpty(lastPath)) {
                                    intent = new Intent(getContext(), DetailEconcertActivity.class);
                                    intent.putExtra(DetailEconcertActivity.KEY_ECONCERT_ID, lastPath);
                                } else {
                                    intent = new Intent(getContext(), EconcertActivity.class);
                                }
                            } else if (host.equalsIgnoreCase("livetv")) {
                                if (!TextUtils.isEmpty(lastPath)) {
                                    intent = new Intent(getContext(), DetailChannelActivity.class);
                                    intent.putExtra("extra_tv_code", lastPath);
                                } else {
                                    intent = new Intent(getContext(), MainActivity.class);
                                    intent.putExtra("open_live_tv", true);
                                }
                            } else if (host.equalsIgnoreCase("event")) {
                                if (!TextUtils.isEmpty(lastPath)) {
                                    intent = new Intent(getContext(), DetailEventActivity.class);
                                    intent.putExtra("extra_event_id", Integer.parseInt(lastPath));
                                } else {
                                    intent = new Intent(getContext(), EventActivity.class);
                                }
                            } else if (host.equalsIgnoreCase("video")) {
                                if (!TextUtils.isEmpty(lastPath)) {
                                    intent = new Intent(getContext(), DetailMovieActivity.class);
                                    intent.putExtra("extra_video_id", Integer.parseInt(lastPath));
                                } else {
                                    intent = new Intent(getContext(), MainActivity.class);
                                    intent.putExtra("open_video", true);
                                }
                            }
                        }

                        // An unknown host, or a link without the useetv scheme, leaves intent
                        // null, and nothing starts.
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }

                break;
        }
    }
}
