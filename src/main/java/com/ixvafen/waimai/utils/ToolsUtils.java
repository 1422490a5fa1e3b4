package com.ixvafen.waimai.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

public class ToolsUtils {
    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the popup below the anchor. From API 24 a full-height popup would cover the anchor,
     * so its height is cut to the room below the anchor.
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.setHeight(height);
        }
        window.showAsDropDown(anchor, xoff, yoff);
    }
}
