package com.zenbevex.useetv.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.zenbevex.useetv.ui.base.BaseDialogFragment;

import java.util.ArrayList;

/**
 * Lists the Indihome numbers an account may charge a purchase to. A tap hands the number to the
 * callback and closes the dialog. Set the list and the callback before showing it.
 */
public class SelectIndihomeIDForPaymentDialogFragment extends BaseDialogFragment {
    private ArrayList<String> listIndihomeNo;
    private OnIndihomeNoSelectedCallback onIndihomeNoSelectedCallback;

    public void setListIndihomeNo(ArrayList<String> listIndihomeNo) {
        this.listIndihomeNo = listIndihomeNo;
    }

    public void setOnIndihomeNoSelectedCallback(OnIndihomeNoSelectedCallback onIndihomeNoSelectedCallback) {
        this.onIndihomeNoSelectedCallback = onIndihomeNoSelectedCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select Indihome Number")
                .setItems(listIndihomeNo.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list dialog dismisses itself after the tap.
                        onIndihomeNoSelectedCallback.onIndihomeNoSelected(listIndihomeNo.get(which));
                    }
                })
                .create();
    }

    public interface OnIndihomeNoSelectedCallback {
        void onIndihomeNoSelected(String indihomeNo);
    }
}
