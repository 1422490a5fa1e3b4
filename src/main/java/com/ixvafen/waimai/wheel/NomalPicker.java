/*
 * Option picker that shows whatever options the caller passes in.
 */
package com.ixvafen.waimai.wheel;

import android.app.Activity;

public class NomalPicker extends OptionPicker {

    public NomalPicker(Activity activity, String[] options) {
        super(activity, options);
    }

}
