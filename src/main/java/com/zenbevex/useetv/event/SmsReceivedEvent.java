/*
 * Event describing one received SMS with its sender number, its text and a voucher code; listeners
 * read the voucher code through getVoucherCode.
 */
package com.zenbevex.useetv.event;

public class SmsReceivedEvent {
    private String phoneNumber;
    private String message;
    private String voucherCode;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
