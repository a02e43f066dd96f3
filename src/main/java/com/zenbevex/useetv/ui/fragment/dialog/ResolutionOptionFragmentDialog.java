/*
 * Builds the dialog's list from the caller's FileStream list plus one extra first entry, shows it
 * in a RecyclerView, and on a tap rewrites the selected marks on the caller's list, closes and
 * reports the choice. getInstance must supply both the list and the listener, because
 * onCreateDialog and onResolutionSelected use them without checks.
 */
package com.zenbevex.useetv.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.ResolutionOptionAdapter;
import com.zenbevex.useetv.ui.base.BaseDialogFragment;
import com.zenbevex.useetvapi.model.FileStream;

import java.util.ArrayList;

/**
 * Lists "Automatic" and the stream's resolutions, with a mark on the one playing. "Automatic" has
 * no URL, so the player goes back to its default stream; it is marked while no resolution is.
 */
public class ResolutionOptionFragmentDialog extends BaseDialogFragment implements ResolutionOptionAdapter.OnResolutionOptionListener {

    /**
     * The caller's own list, not a copy, so the marks written in onResolutionSelected are seen by
     * the caller.
     */
    private ArrayList<FileStream> fileStreams;
    private OnHandleSelectedResolutionListener onHandleSelectedResolutionListener;

    public static ResolutionOptionFragmentDialog getInstance(ArrayList<FileStream> fileStreams, OnHandleSelectedResolutionListener listener) {
        ResolutionOptionFragmentDialog dialog = new ResolutionOptionFragmentDialog();
        dialog.fileStreams = fileStreams;
        dialog.onHandleSelectedResolutionListener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built anew for each dialog. With 360p marked and 720p not, Automatic ends unmarked; with
        // neither marked it stays marked.
        FileStream automatic = new FileStream();
        automatic.setName("Automatic");
        automatic.setSelected(true);
        for (FileStream fileStream : fileStreams) {
            if (fileStream.isSelected()) {
                automatic.setSelected(false);
            }
        }
        // Automatic comes first, then the streams in the caller's order, for example Automatic,
        // 360p, 720p.
        ArrayList<FileStream> options = new ArrayList<>();
        options.add(automatic);
        options.addAll(fileStreams);

        ResolutionOptionAdapter adapter = new ResolutionOptionAdapter();
        adapter.setFileStreams(options);
        adapter.setOnResolutionOptionListener(this);
        // Built in code and used as the dialog's whole content view.
        RecyclerView rvResolution = new RecyclerView(getActivity());
        rvResolution.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvResolution.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.title_resolution).setView(rvResolution).create();
    }

    @Override
    public void onResolutionSelected(int position, FileStream fileStream) {
        // The marks stay on the caller's list, so the next dialog shows the choice made here.
        for (FileStream item : fileStreams) {
            // Compared by identity. Picking Automatic, which is not in the caller's list, unmarks
            // every stream, so the next dialog marks Automatic again.
            item.setSelected(item == fileStream);
        }
        dismiss();
        // The listener gets the position and entry as the adapter reports them; for Automatic the
        // entry carries only its name.
        onHandleSelectedResolutionListener.onUpdateResolution(position, fileStream);
    }

    public interface OnHandleSelectedResolutionListener {
        void onUpdateResolution(int resolutionIndex, FileStream fileStream);
    }
}
