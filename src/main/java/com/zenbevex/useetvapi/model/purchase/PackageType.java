/*
 * Source-retained annotation grouping the two package type strings, VOD and TVOD.
 */
package com.zenbevex.useetvapi.model.purchase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PackageType {
    String VOD = "VOD";
    String TVOD = "TVOD";
}
