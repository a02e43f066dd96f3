/*
 * Holds a package price calculation returned by the server: totals, discounts, amount to pay, an
 * item count and a channel list. Gson fills these fields through the annotated keys. writeToParcel
 * and the Parcel constructor flatten and rebuild the object, first letting BaseResponse handle its
 * own fields and then handling the eight fields here in one fixed order. PaymentFinnetResponse
 * extends this class and appends its own fields after these.
 */
package com.zenbevex.useetvapi.response.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.purchase.PackageTvChannel;

import java.util.ArrayList;

public class CalculatePackageResponse extends BaseResponse {
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("total_potongan_per_items")
    private double totalPotonganPerItems;
    @SerializedName("potongan_harga")
    private double potonganHarga;
    /**
     * diskon is text while the other amounts are doubles, so it cannot be summed or compared
     * numerically without parsing.
     */
    @SerializedName("diskon")
    private String diskon;
    @SerializedName("total_diskon")
    private double totalDiscount;
    @SerializedName("total_bayar")
    private double totalBayar;
    /**
     * The JSON key row fills this count; nothing here ties it to the size of packageTvChannels.
     */
    @SerializedName("row")
    private int totalItem;
    /**
     * This has no initializer, so it is null when the reply lacks data, and writeTypedList and
     * createTypedArrayList carry that null across a Parcel.
     */
    @SerializedName("data")
    private ArrayList<PackageTvChannel> packageTvChannels;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPotonganPerItems() {
        return totalPotonganPerItems;
    }

    public void setTotalPotonganPerItems(double totalPotonganPerItems) {
        this.totalPotonganPerItems = totalPotonganPerItems;
    }

    public double getPotonganHarga() {
        return potonganHarga;
    }

    public void setPotonganHarga(double potonganHarga) {
        this.potonganHarga = potonganHarga;
    }

    public String getDiskon() {
        return diskon;
    }

    public void setDiskon(String diskon) {
        this.diskon = diskon;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getTotalBayar() {
        return totalBayar;
    }

    public void setTotalBayar(double totalBayar) {
        this.totalBayar = totalBayar;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public ArrayList<PackageTvChannel> getPackageTvChannels() {
        return packageTvChannels;
    }

    public void setPackageTvChannels(ArrayList<PackageTvChannel> packageTvChannels) {
        this.packageTvChannels = packageTvChannels;
    }

    /**
     * Needed by Gson and by subclasses, because declaring the Parcel constructor removes the
     * implicit no-arg one.
     */
    public CalculatePackageResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the BaseResponse fields via super, then
     * totalPrice, totalPotonganPerItems, potonganHarga, diskon, totalDiscount, totalBayar,
     * totalItem and the channel list. Adding or reordering a field on one side only shifts every
     * later read. It is protected so PaymentFinnetResponse can chain to it.
     */
    protected CalculatePackageResponse(Parcel in) {
        super(in);
        this.totalPrice = in.readDouble();
        this.totalPotonganPerItems = in.readDouble();
        this.potonganHarga = in.readDouble();
        this.diskon = in.readString();
        this.totalDiscount = in.readDouble();
        this.totalBayar = in.readDouble();
        this.totalItem = in.readInt();
        this.packageTvChannels = in.createTypedArrayList(PackageTvChannel.CREATOR);
    }

    /**
     * Android uses this static field to rebuild the object from a Parcel. A subclass declares its
     * own so that it is rebuilt as the subclass and not as this class.
     */
    public static final Parcelable.Creator<CalculatePackageResponse> CREATOR = new Parcelable.Creator<CalculatePackageResponse>() {
        @Override
        public CalculatePackageResponse createFromParcel(Parcel in) {
            return new CalculatePackageResponse(in);
        }

        @Override
        public CalculatePackageResponse[] newArray(int size) {
            return new CalculatePackageResponse[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor consumes them before
        // the fields below are read.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.totalPotonganPerItems);
        dest.writeDouble(this.potonganHarga);
        dest.writeString(this.diskon);
        dest.writeDouble(this.totalDiscount);
        dest.writeDouble(this.totalBayar);
        dest.writeInt(this.totalItem);
        dest.writeTypedList(this.packageTvChannels);
    }
}
