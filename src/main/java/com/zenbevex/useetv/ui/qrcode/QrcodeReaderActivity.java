package com.zenbevex.useetv.ui.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.service.TrackQRService;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.request.GetAutologinIndihomeSessionRequest;

/**
 * QR scanner screen. There is no camera decoder here: the scanned text arrives in the
 * EXTRA_SCAN_RESULT extra. The scan is tracked through TrackQRService (device id, last known
 * location, text, user token) and the text goes back to MainActivity as RESULT_LINK with the
 * "data" extra, which opens it.
 */
public class QrcodeReaderActivity extends BaseActivity {

    public static final String EXTRA_SCAN_RESULT = "extra_scan_result";
    /**
     * The result code and extra key MainActivity.onActivityResult reads.
     */
    public static final int RESULT_LINK = 120;
    public static final String KEY_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_reader);
        trackScreenView("android/qrcode");
        getSupportActionBar().setTitle(getFormatterdTitle("Scan QR Code"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String scanned = getIntent().getStringExtra(EXTRA_SCAN_RESULT);
        if (scanned != null) {
            onQrcodeScanned(scanned);
        }
    }

    private void onQrcodeScanned(String text) {
        Intent track = new Intent(this, TrackQRService.class);
        track.putExtra(TrackQRService.KEY_DEVICE_ID, GetAutologinIndihomeSessionRequest.getUniquePsuedoID());
        // MainActivity asks for ACCESS_FINE_LOCATION before it opens this screen. Without a known
        // location the two extras stay unset.
        Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            track.putExtra(TrackQRService.KEY_LATITUDE, String.valueOf(location.getLatitude()));
            track.putExtra(TrackQRService.KEY_LONGITUDE, String.valueOf(location.getLongitude()));
        }
        track.putExtra(TrackQRService.KEY_URL, text);
        track.putExtra(TrackQRService.KEY_USER_TOKEN, userPreference.getAccessToken());
        startService(track);

        setResult(RESULT_LINK, new Intent().putExtra(KEY_DATA, text));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Started for a result under MainActivity.REQCODE_FOR_QRCODE, so that MainActivity gets the
     * scanned link back. The context must be an Activity (MainActivity is the only caller).
     */
    public static void start(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, QrcodeReaderActivity.class),
                MainActivity.REQCODE_FOR_QRCODE);
    }
}
