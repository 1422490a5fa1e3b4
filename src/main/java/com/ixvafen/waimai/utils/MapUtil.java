/*
 * Checks whether one of three map apps is installed and opens it with a driving route. Each open
 * method builds that app's own URI, adds the start only when slat is not 0, always adds the
 * destination and this app's package name, and hands the URI to open, which limits the intent to
 * that map package. Null place names become empty strings.
 */
package com.ixvafen.waimai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ixvafen.waimai.base.BaseApp;

/**
 * Opens the Gaode, Tencent or Baidu map app with a route. Coordinates are GCJ-02; a 0, 0 start
 * leaves the start to the map app (the rider's own position).
 */
public class MapUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // not-installed case.
            BaseApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图路线规划
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        Uri.Builder builder = Uri.parse("amapuri://route/plan/").buildUpon()
                .appendQueryParameter("sourceApplication", context.getPackageName());
        // Only slat is tested: a start with latitude 0 is dropped even if slon is set.
        if (slat != 0) {
            builder.appendQueryParameter("slat", String.valueOf(slat))
                    .appendQueryParameter("slon", String.valueOf(slon))
                    .appendQueryParameter("sname", sname == null ? "" : sname);
        }
        builder.appendQueryParameter("dlat", String.valueOf(dlat))
                .appendQueryParameter("dlon", String.valueOf(dlon))
                .appendQueryParameter("dname", dname == null ? "" : dname)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0");
        open(context, PN_GAODE_MAP, builder.build());
    }

    /**
     * 腾讯地图路线规划
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        Uri.Builder builder = Uri.parse("qqmap://map/routeplan").buildUpon()
                .appendQueryParameter("type", "drive");
        if (slat != 0) {
            // Coordinates join as lat,lon; for example 31.2 and 121.5 give 31.2,121.5.
            builder.appendQueryParameter("from", sname == null ? "" : sname)
                    .appendQueryParameter("fromcoord", slat + "," + slon);
        } else {
            // Without a start, Tencent gets fromcoord CurrentLocation instead of the parameter
            // being left out.
            builder.appendQueryParameter("fromcoord", "CurrentLocation");
        }
        builder.appendQueryParameter("to", dname == null ? "" : dname)
                .appendQueryParameter("tocoord", dlat + "," + dlon)
                .appendQueryParameter("referer", context.getPackageName());
        open(context, PN_TENCENT_MAP, builder.build());
    }

    /**
     * 百度地图路线规划
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        Uri.Builder builder = Uri.parse("baidumap://map/direction").buildUpon();
        if (slat != 0) {
            // Baidu takes name and coordinates in one value, for example
            // name:Shop|latlng:31.2,121.5, which appendQueryParameter percent-encodes.
            builder.appendQueryParameter("origin", "name:" + (sname == null ? "" : sname) + "|latlng:" + slat + "," + slon);
        }
        builder.appendQueryParameter("destination", "name:" + (dname == null ? "" : dname) + "|latlng:" + dlat + "," + dlon)
                .appendQueryParameter("coord_type", "gcj02")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName());
        open(context, PN_BAIDU_MAP, builder.build());
    }

    private static void open(Context context, String packageName, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to that map app; if it is not installed, startActivity
        // throws ActivityNotFoundException, so check the matching Installed method before opening.
        intent.setPackage(packageName);
        // Adapters pass a plain Context: starting from it needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
