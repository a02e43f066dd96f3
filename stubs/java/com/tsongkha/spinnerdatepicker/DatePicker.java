// Stand-in for SpinnerDatePicker's DatePicker (com.tsongkha.spinnerdatepicker): the framework's
// DatePicker, styled by the theme of the context it is made with.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context);
    }
}
