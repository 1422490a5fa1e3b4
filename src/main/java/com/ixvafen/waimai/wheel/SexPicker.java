/*
 * Option picker preset with two options, male and female.
 */
package com.ixvafen.waimai.wheel;

import android.app.Activity;

public class SexPicker extends OptionPicker {

	public SexPicker(Activity activity) {
		super(activity, new String[]{
				"男", "女"
		});
	}

	/**
	 * Removes at most one trailing item; with only the constructor's two options it changes
	 * nothing.
	 */
	public void onlyMaleAndFemale() {
		// 只在有多余选项时移除最后一项，保留男、女
		if (options.size() > 2) {
			options.remove(options.size() - 1);
		}
	}

}
