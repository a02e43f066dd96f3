/*
 * Shows an SMS purchase message taken from the intent and collects a voucher code. On send it puts
 * the fixed number, the shown message and the trimmed code into an SmsReceivedEvent, posts it on
 * the default EventBus and closes. An empty voucher field makes the button do nothing.
 */
package com.zenbevex.useetv.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.SmsReceivedEvent;
import com.zenbevex.useetv.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class SmsReceiverActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.edt_voucher_code)
    EditText edtVoucherCode;
    @BindView(R.id.btn_send)
    Button btnSend;

    public static final String EXTRA_SMS_NO = "extra_sms_no";
    public static final String EXTRA_SMS_MESSAGE = "extra_sms_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_receiver);
        ButterKnife.bind(this);

        trackScreenView("/sms-receiver");
        setTitle(getFormatterdTitle("Purchase with SMS"));

        btnSend.setOnClickListener(this);


        String smsMessage = getIntent().getStringExtra(EXTRA_SMS_MESSAGE);

        tvMessage.setText(smsMessage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                if (!TextUtils.isEmpty(edtVoucherCode.getText().toString())) {
                    SmsReceivedEvent event = new SmsReceivedEvent();
                    event.setPhoneNumber("2524");
                    // The message is read back from tvMessage, so the event carries the text as
                    // displayed.
                    event.setMessage(tvMessage.getText().toString().trim());
                    event.setVoucherCode(edtVoucherCode.getText().toString().trim());

                    EventBus.getDefault().post(event);
                    // The screen finishes only after a post; with an empty code it stays open.
                    finish();
                }
                break;
        }
    }
}
