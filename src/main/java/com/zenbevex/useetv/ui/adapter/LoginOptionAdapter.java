package com.zenbevex.useetv.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter of the login options; each row shows the option text.
 */
public class LoginOptionAdapter extends ArrayAdapter<String> {

    public LoginOptionAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public void setOptions(ArrayList<String> options) {
        clear();
        addAll(options);
    }
}
