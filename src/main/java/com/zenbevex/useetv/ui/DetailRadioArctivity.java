/*
 * Shows one radio channel taken from the launching intent and controls its playback through a
 * started RadioService and EventBus messages. A play request first posts a stop event, then starts
 * the service with the channel and waits for a RadioConnectionEvent; only a successful connection
 * saves the channel's id, name and "play" status to RadioPreference. That preference is the shared
 * record of what is playing. onResume reads it to restore the pause icon, the play button compares
 * its id to choose play, pause or a confirm dialog, and stop clears it. The isPlay flag is set
 * from the preference and by each play, pause or stop, and it picks which way the play button
 * toggles.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.persistent.RadioPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.RadioConnectionEvent;
import com.zenbevex.useetv.event.RadioEvent;
import com.zenbevex.useetv.service.RadioService;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.RadioItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailRadioArctivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_channel)
    ImageView imgChannel;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(R.id.tv_on_air_info)
    TextView tvOnAirInfo;
    @BindView(R.id.tv_channel_description)
    TextView tvChannelDescription;
    @BindView(R.id.btn_radio_share)
    FrameLayout btnRadioShare;
    @BindView(R.id.img_play_pause)
    ImageView imgPlayPause;
    @BindView(R.id.btn_radio_play)
    FrameLayout btnRadioPlay;
    @BindView(R.id.btn_radio_stop)
    FrameLayout btnRadioStop;

    /**
     * Channel read from EXTRA_RADIO_ITEM in onCreate; every handler dereferences it, so the
     * launching intent must carry one.
     */
    private RadioItem radioItem;
    /**
     * True while this screen treats its channel as playing; decides whether the play button pauses
     * or starts.
     */
    private boolean isPlay = false;
    /**
     * Set when the screen is opened from a notification; makes Up open MainActivity before
     * finishing.
     */
    private boolean isComingFromNotification = false;

    public static final String EXTRA_RADIO_ITEM = "extra_radio_item";
    public static final String EXTRA_IS_COMING_FROM_NOTIFICATION = "extra_is_coming_from_notification";
    private RadioPreference radioPreference;
    @BindView(R.id.tv_current_play)
    TextView tvCurrentPlay;
    @BindView(R.id.ln_current_play)
    RelativeLayout lnCurrentPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_radio_arctivity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so connection results posted while the
        // activity exists reach onRadioConnectionEvent.
        EventBus.getDefault().register(this);
        getSupportActionBar().setTitle(getFormatterdTitle("Detail Radio"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        radioPreference = new RadioPreference(this);
        radioItem = getIntent().getParcelableExtra(EXTRA_RADIO_ITEM);
        // Falls back to false when the extra is absent, as it is for start().
        isComingFromNotification = getIntent().getBooleanExtra(EXTRA_IS_COMING_FROM_NOTIFICATION, false);

        trackScreenView("android/radio/detail/" + radioItem.getId() + "/" + radioItem.getRadioName());

        tvChannelName.setText(radioItem.getRadioName());
        tvChannelDescription.setText(radioItem.getRadioDesc());

        loadImage(this, radioItem.getBigLogo2(), imgChannel);

        btnRadioPlay.setOnClickListener(this);
        btnRadioShare.setOnClickListener(this);
        btnRadioStop.setOnClickListener(this);

        // Shows the name of whatever channel the preference records, which may be a different
        // channel from this one.
        updateCurrentPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the icon is refreshed from the stored state each time the
        // screen comes back.
        checkLatestStreamStatus();

    }

    /**
     * Acts only when the stored id equals this channel's id; then isPlay follows whether the
     * stored status is "play", and only the playing case changes the icon.
     */
    private void checkLatestStreamStatus() {
        if (radioPreference.getRadioId() == radioItem.getId()) {
            isPlay = radioPreference.getStatus().equals("play");
            if (isPlay) {
                imgPlayPause.setImageResource(R.drawable.ic_pause);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_radio_play:
                trackScreenView("android/radio/play/" + radioItem.getId() + "/" + radioItem.getRadioName());

                // A stored id of 0, or one equal to this channel's id, toggles play and pause. Any
                // other id means another channel is recorded, so the user confirms before it is
                // replaced.
                if (radioPreference.getRadioId() == 0) {
                    playOrResumeRadio();
                } else {
                    if (radioItem.getId() == radioPreference.getRadioId()) {
                        playOrResumeRadio();
                    } else {
                        showStartOverAlertDialog();
                    }
                }
                break;
            case R.id.btn_radio_stop:
                // Resets the icon, posts a stop event and clears the preference, then refreshes
                // the current-play row from the cleared preference.
                imgPlayPause.setImageResource(R.drawable.ic_play_arrow);
                postStopRadioEvent();
                radioPreference.clear();
                updateCurrentPlay();
                break;
            case R.id.btn_radio_share:
                Util.shareViaIntent(this, "Let's start your day by awesome radio channel", "Listen the latest news and song in " + radioItem.getWebUrl());
                break;
        }
    }

    /**
     * Pauses when isPlay is true and starts otherwise; only the pause branch uses the RadioEvent.
     */
    private void playOrResumeRadio() {
        RadioEvent radioEvent = new RadioEvent();
        if (isPlay) {
            pausePlaying(radioEvent);
        } else {
            startPlaying();
        }
    }

    private void startPlaying() {
        // Stops any running stream and clears the preference and isPlay first. isPlay is set again
        // just below, while the saved record returns only once the connection succeeds.
        postStopRadioEvent();

        // The dialog stays up until onRadioConnectionEvent dismisses it.
        showProgressDialog(getString(R.string.common_progress_dialog_message));
        isPlay = true;
        imgPlayPause.setImageResource(R.drawable.ic_pause);
        Intent intent = new Intent(this, RadioService.class);
        intent.putExtra("extra_radio_item", radioItem);
        startService(intent);
    }

    /**
     * Records "pause" but keeps the stored id and name, so this channel still counts as the
     * current one.
     */
    private void pausePlaying(RadioEvent radioEvent) {
        isPlay = false;
        imgPlayPause.setImageResource(R.drawable.ic_play_arrow);
        radioPreference.setStatus("pause");
        radioEvent.setEvent("pause");
        EventBus.getDefault().post(radioEvent);
    }

    /**
     * Clears the preference and isPlay before posting, which lets the Start Over button rely on
     * playOrResumeRadio taking the start branch.
     */
    private void postStopRadioEvent() {
        radioPreference.clear();
        isPlay = false;
        RadioEvent stopRadioEvent = new RadioEvent();
        stopRadioEvent.setEvent("stop");
        EventBus.getDefault().post(stopRadioEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Opening MainActivity first leaves a screen to return to when this one was reached
            // from a notification.
            if (isComingFromNotification) {
                MainActivity.start(this);
            }
            finish();
        }

        // The item is still passed to the superclass after finish().
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves EXTRA_IS_COMING_FROM_NOTIFICATION unset, so Up only finishes.
     */
    public static void start(Context context, RadioItem radioItem) {
        Intent intent = new Intent(context, DetailRadioArctivity.class);
        intent.putExtra(EXTRA_RADIO_ITEM, radioItem);
        context.startActivity(intent);
    }

    private void showStartOverAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmation");
        // Not cancelable, so the user has to choose Start Over or Cancel.
        builder.setMessage("There's another channel is currently playing").setCancelable(false).setPositiveButton("Start Over", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Stopping first sets isPlay to false, so the next call always reaches
                // startPlaying. For example, with channel 7 stored and channel 3 shown, channel 7
                // is stopped and channel 3 is started.
                postStopRadioEvent();
                playOrResumeRadio();

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Subscribe
    public void onRadioConnectionEvent(RadioConnectionEvent radioConnectionEvent) {
        dismissProgressDialog();
        // Status 1 means connected; any other value is handled as a failure.
        if (radioConnectionEvent.getConnectionStatus() == 1) {
            Util.printLog("Radio Channel Connected");
            imgPlayPause.setImageResource(R.drawable.ic_pause);
            // Saved only after a successful connection, so a failed attempt leaves the preference
            // as startPlaying's stop cleared it.
            saveCurrentRadioData();
            updateCurrentPlay();
        } else {
            Util.printLog("Radio Channel is unable to connect");
            // Reset so the next press on play tries to start again rather than pause.
            isPlay = false;
            imgPlayPause.setImageResource(R.drawable.ic_play_arrow);
        }
    }

    private void saveCurrentRadioData() {
        radioPreference.setRadioId(radioItem.getId());
        radioPreference.setStatus("play");
        radioPreference.setName(radioItem.getRadioName());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void updateCurrentPlay() {
        // TextUtils.isEmpty treats a null name and an empty one alike, and both hide the row.
        if (!TextUtils.isEmpty(radioPreference.getName())) {
            lnCurrentPlay.setVisibility(View.VISIBLE);
            // Only the channel name is shown in bold, rendered through Html.fromHtml.
            String text = "Current Playing <b>" + radioPreference.getName() + "</b>";
            tvCurrentPlay.setText(Html.fromHtml(text));
        } else {
            lnCurrentPlay.setVisibility(View.GONE);

        }
    }
}
