/*
 * Int constants for a vertical or a horizontal list layout; the annotation itself is kept only in
 * source.
 */
package com.zenbevex.useetv.ui.worldcup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorldcupCategoryViewType {

    int VERTICAL_LIST = 1;
    int HORIZONTAL_LIST = 2;
}
