/*
 * Option picker preset with two choices: joining a group directly or by application.
 */
package com.ixvafen.waimai.wheel;

import android.app.Activity;

public class TypePicker extends OptionPicker {

	public TypePicker(Activity activity) {
		super(activity, new String[]{
				"直接进群", "申请进群",
		});
	}
}
