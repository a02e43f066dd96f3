/*
 * Maps a numeric payment status code, one of the PaymentResponseCode constants, to a fixed English
 * message through a single stateless switch.
 */
package com.zenbevex.useetvapi.utils;

public class ApiUtils {

    /**
     * The annotation is checked only by lint at build time, so any int can reach here at runtime
     * and unknown values fall to the default branch.
     */
    public static String getPaymentStatus(@PaymentResponseCode int statusCode) {
        // This empty value is never returned, since every branch, default included, assigns a
        // message before the break.
        String message = "";
        switch (statusCode) {
            case PaymentResponseCode.INVALID_MERCHANT_SIGNATURE:
                message = "Invalid merchant signature";
                break;
            case PaymentResponseCode.INVOICE_EXIST:
                message = "Invoice exists";
                break;
            case PaymentResponseCode.MANDATORY_FIELD_EMPTY:
                message = "Mandatory field is empty";
                break;
            case PaymentResponseCode.MANDATORY_FIELD_NOT_EXIST:
                message = "Mandatory field does not exist";
                break;
            case PaymentResponseCode.MERCHANT_NOT_FOUND:
                message = "Merchant is not found";
                break;
            case PaymentResponseCode.ORDER_CANCELLED:
                message = "Order has been cancelled";
                break;
            case PaymentResponseCode.ORDER_EXPIRED:
                message = "Order has been expired";
                break;
            case PaymentResponseCode.ORDER_HAS_BEEN_PAID:
                message = "Order has been paid";
                break;
            case PaymentResponseCode.ORDER_NOT_FOUND:
                message = "Order is not found";
                break;
            case PaymentResponseCode.POST_DATA_DOESNT_EXIST:
                message = "Payload Data doesn't exist";
                break;
            case PaymentResponseCode.SOFT_ID_NOT_FOUND:
                message = "ID not found";
                break;
            case PaymentResponseCode.SOFT_TYPE_NOT_FOUND:
                message = "Type is not found";
                break;
            // SUCCESS is declared as 00, an octal literal equal to 0, so a status of 0 yields
            // "Transaction Success".
            case PaymentResponseCode.SUCCESS:
                message = "Transaction Success";
                break;
            case PaymentResponseCode.VA_IS_UNAVAILABLE:
                message = "Selected VA is unavailable";
                break;
            case PaymentResponseCode.ORDER_UNPAID:
                message = "Order has not been paid";
                break;
            // Any code outside the declared set, such as 207 or -1, yields "Status code is not
            // found" instead of an empty string.
            default:
                message = "Status code is not found";
                break;
        }

        return message;
    }
}
