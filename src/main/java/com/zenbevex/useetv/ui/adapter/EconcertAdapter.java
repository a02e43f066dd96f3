/*
 * Shows e-concert events as rows with a poster, name, readable date, start–end time and a purchase
 * button whose label depends on whether the event is already purchased. Binding is done by the
 * view holder. Taps on the button or the poster go to the holder's own onClick, which looks the
 * item up again by adapter position. It then passes the item to one of the three
 * OnItemEconcertClickCallback methods or shows a toast. The host sets both the item list and the
 * callback, which start null.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;

import java.util.ArrayList;

public class EconcertAdapter extends RecyclerView.Adapter<EconcertAdapter.EconcertViewholder> {
    /**
     * Both this list and the callback start null and must be set before the RecyclerView binds or
     * a row is tapped.
     */
    private ArrayList<EconcertItem> econcertItems;
    private OnItemEconcertClickCallback onItemEconcertClickCallback;

    public OnItemEconcertClickCallback getOnItemEconcertClickCallback() {
        return onItemEconcertClickCallback;
    }

    public void setOnItemEconcertClickCallback(OnItemEconcertClickCallback onItemEconcertClickCallback) {
        this.onItemEconcertClickCallback = onItemEconcertClickCallback;
    }

    public ArrayList<EconcertItem> getEconcertItems() {
        return econcertItems;
    }

    public void setEconcertItems(ArrayList<EconcertItem> econcertItems) {
        this.econcertItems = econcertItems;
    }

    /**
     * This is an inner class rather than a static one, so onClick can read the outer adapter's
     * econcertItems and callback directly.
     */
    public class EconcertViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_item_concert)
        ImageView imgItemConcert;
        @BindView(R.id.tv_item_econcert)
        TextView tvItemEconcert;
        @BindView(R.id.tv_item_econcert_date)
        TextView tvItemEconcertDate;
        @BindView(R.id.tv_item_econcert_time)
        TextView tvItemEconcertTime;
        @BindView(R.id.btn_purchase_ticket)
        Button btnPurchaseTicket;
        @BindView(R.id.ln_item_econcert)
        LinearLayout lnItemEconcert;

        public EconcertViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(EconcertItem econcertItem) {
            String imgPath = "";
            // Paths that already contain the image host prefix are used unchanged; bare relative
            // paths have the prefix added in front.
            if (!TextUtils.isEmpty(econcertItem.getBigImage2())) {
                if (econcertItem.getBigImage2().contains("https://images.media-host.example/")) {
                    imgPath = econcertItem.getBigImage2();
                } else {
                    imgPath = "https://images.media-host.example/" + econcertItem.getBigImage2();
                }
            } else {
                imgPath = "";
            }
            Glide.with(itemView.getContext()).load(imgPath)
                    .placeholder(R.drawable.default_image_landscape)
                    .error(R.drawable.default_image_landscape)
                    .into(imgItemConcert);
            tvItemEconcert.setText(econcertItem.getEventName());
            // Only the text before the first space goes to getReadableDate, so a start value of
            // the form "<date> <time>" passes just the date part.
            tvItemEconcertDate.setText(Util.getReadableDate(econcertItem.getStartDate().split(" ")[0]));
            // Both ends go through getTimeFromDate on the full stored value and are joined with a
            // hyphen to form the time range.
            tvItemEconcertTime.setText(Util.getTimeFromDate(econcertItem.getStartDate()) + "-" + Util.getTimeFromDate(econcertItem.getEndDate()));
            // The holder itself listens to both views, and onClick tells them apart by view id.
            btnPurchaseTicket.setOnClickListener(this);
            imgItemConcert.setOnClickListener(this);
            // Reset to Buy on every bind because holders are recycled; without it, a reused holder
            // could keep Play from an earlier purchased item.
            btnPurchaseTicket.setText("Buy");
            if (econcertItem.isPurchased()) {
                btnPurchaseTicket.setText("Play");
            }
        }

        @Override
        public void onClick(View v) {
            // On a button tap, a purchased item goes to onItemPurchased. Otherwise a status of
            // "purchase" in any case goes to onBuyTicketClicked, "close" shows a closed toast, and
            // any other status shows a not-open toast.
            if (v.getId() == R.id.btn_purchase_ticket) {
                // getAdapterPosition gives the row's position at tap time, which can differ from
                // the position it had when it was bound.
                if (econcertItems.get(getAdapterPosition()).isPurchased()) {
                    getOnItemEconcertClickCallback().onItemPurchased(econcertItems.get(getAdapterPosition()));
                } else {
                    // getStatus must be non-null for unpurchased items, since equalsIgnoreCase is
                    // called on it.
                    if (econcertItems.get(getAdapterPosition()).getStatus().equalsIgnoreCase("purchase")) {
                        getOnItemEconcertClickCallback().onBuyTicketClicked(econcertItems.get(getAdapterPosition()));
                    } else if (econcertItems.get(getAdapterPosition()).getStatus().equalsIgnoreCase("close")) {
                        Util.showToast(itemView.getContext(), "This Event is already closed");
                    } else {
                        Util.showToast(itemView.getContext(), "Event is not open yet");
                    }
                }
            }

            // A poster tap always reaches onItemClicked, whether or not the event is purchased.
            if (v.getId() == R.id.img_item_concert) {
                getOnItemEconcertClickCallback().onItemClicked(econcertItems.get(getAdapterPosition()));
            }
        }
    }

    @NonNull
    @Override
    public EconcertViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater comes from the parent's context, so this adapter needs no Activity
        // reference, unlike the other list adapters.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_econcert, viewGroup, false);
        return new EconcertViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EconcertViewholder econcertViewholder, int i) {
        econcertViewholder.bind(getEconcertItems().get(i));
    }

    @Override
    public int getItemCount() {
        return getEconcertItems().size();
    }

    /**
     * Host handlers for three actions: starting a ticket purchase, tapping the button of an
     * already purchased event, and opening an event from its poster.
     */
    public interface OnItemEconcertClickCallback {
        void onBuyTicketClicked(EconcertItem econcertItem);

        void onItemPurchased(EconcertItem econcertItem);

        void onItemClicked(EconcertItem econcertItem);
    }

}
