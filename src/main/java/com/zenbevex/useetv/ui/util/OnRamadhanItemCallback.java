/*
 * Callback contract that hands one clicked RamadhanItem to its implementer.
 */
package com.zenbevex.useetv.ui.util;

import com.zenbevex.useetvapi.model.RamadhanItem;

public interface OnRamadhanItemCallback {
    void onRamadhanItemClicked(RamadhanItem ramadhanItem);
}
