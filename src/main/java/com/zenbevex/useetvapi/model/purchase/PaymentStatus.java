/*
 * Source-retained annotation naming four int payment status codes, numbered zero through three.
 */
package com.zenbevex.useetvapi.model.purchase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentStatus {
    int UNPAID = 0;
    int PAID = 1;
    int FAILED = 2;
    int EXPIRED = 3;
}
