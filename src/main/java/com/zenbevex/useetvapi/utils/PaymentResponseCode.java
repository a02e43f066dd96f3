package com.zenbevex.useetvapi.utils;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        PaymentResponseCode.POST_DATA_DOESNT_EXIST,
        PaymentResponseCode.SOFT_ID_NOT_FOUND,
        PaymentResponseCode.MANDATORY_FIELD_NOT_EXIST,
        PaymentResponseCode.MANDATORY_FIELD_EMPTY,
        PaymentResponseCode.MERCHANT_NOT_FOUND,
        PaymentResponseCode.INVALID_MERCHANT_SIGNATURE,
        PaymentResponseCode.SOFT_TYPE_NOT_FOUND,
        PaymentResponseCode.VA_IS_UNAVAILABLE,
        PaymentResponseCode.ORDER_HAS_BEEN_PAID,
        PaymentResponseCode.ORDER_CANCELLED,
        PaymentResponseCode.ORDER_EXPIRED,
        PaymentResponseCode.ORDER_NOT_FOUND,
        PaymentResponseCode.INVOICE_EXIST,
        PaymentResponseCode.SUCCESS,
        PaymentResponseCode.ORDER_UNPAID
})
@Retention(RetentionPolicy.SOURCE)
public @interface PaymentResponseCode {

    /**
     * Status code
     * <p>
     * 101 : Post Data Doesn't Exist
     * 102 : ID Not Found
     * 103 : Mandatory Field Does Not Exist
     * 104 : Mandatory Field Is Empty
     * 105 : Merchant Not Found
     * 106 : Invalid Merchant Signature
     * 107 : Type is not found
     * 108 : Selected VA is unavailable
     * 201 : Order has been paid
     * 202 : Order has been cancelled
     * 203 : Order has been expired
     * 204 : Order is not found
     * 206 : Invoice exists
     * 0 : Transaction is SUCCESS
     * 205 : Order is not paid
     */

    // API returned error code
    int POST_DATA_DOESNT_EXIST = 101;
    int SOFT_ID_NOT_FOUND = 102;
    int MANDATORY_FIELD_NOT_EXIST = 103;
    int MANDATORY_FIELD_EMPTY = 104;
    int MERCHANT_NOT_FOUND = 105;
    int INVALID_MERCHANT_SIGNATURE = 106;
    int SOFT_TYPE_NOT_FOUND = 107;
    int VA_IS_UNAVAILABLE = 108;
    // The 2xx codes all describe the state of an order, unlike the 1xx codes above.
    int ORDER_HAS_BEEN_PAID = 201;
    int ORDER_CANCELLED = 202;
    int ORDER_EXPIRED = 203;
    int ORDER_NOT_FOUND = 204;
    int INVOICE_EXIST = 206;
    // 00 is an octal literal equal to 0. A leading zero makes Java read the digits as octal.
    int SUCCESS = 00;
    int ORDER_UNPAID = 205;

}
