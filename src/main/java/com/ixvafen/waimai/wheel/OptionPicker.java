package com.ixvafen.waimai.wheel;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the options of a single-column picker and the label shown after them.
 */
public class OptionPicker {
    protected Activity activity;
    protected List<String> options = new ArrayList<>();
    protected String label = "";

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options.addAll(Arrays.asList(options));
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
