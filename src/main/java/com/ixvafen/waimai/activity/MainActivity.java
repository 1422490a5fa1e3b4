/*
 * Hosts the rider's main screen: on start it reuses or adds the order and person tabs, prepares
 * Chinese text-to-speech, registers the HomePage and OffLine receivers, asks the presenter for the
 * latest version and, once location permission is held, starts location updates. Each fix goes to
 * UploadAddressPresenter and, through a Geocoder lookup on a worker thread, into the stored
 * address. onDestroy undoes this setup: receivers, location updates and speech engine. The static
 * instance fields let other screens reach the live activity and are cleared only by the instance
 * they point to.
 */
package com.ixvafen.waimai.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.VersionBean;
import com.ixvafen.waimai.fragment.OrderCenterFragment;
import com.ixvafen.waimai.fragment.PersonCenterFragment;
import com.ixvafen.waimai.presenter.UploadAddressPresenter;
import com.ixvafen.waimai.utils.APKVersionCodeUtils;
import com.ixvafen.waimai.view.MainView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 主页: the order centre and person centre tabs, version check, location upload, and the
 * "HomePage" / "OffLine" broadcasts.
 */
public class MainActivity extends ToolBarActivity<UploadAddressPresenter> implements MainView<String> {
    /**
     * Set while the main screen lives: SetActivity closes it, MyReceiver speaks through it.
     */
    public static MainActivity mMainActivity;
    /**
     * Holds the same instance as mMainActivity; both are set and cleared together.
     */
    public static MainActivity ImainActivity;

    /**
     * Request code matched in onRequestPermissionsResult; any other code is ignored there.
     */
    private static final int REQUEST_LOCATION = 1;

    @Bind(R.id.ll_order)
    LinearLayout llOrder;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.ll_person)
    LinearLayout llPerson;
    @Bind(R.id.tv_person)
    TextView tvPerson;

    private OrderCenterFragment orderCenterFragment;
    private PersonCenterFragment personCenterFragment;
    private TextToSpeech textToSpeech;
    private LocationManager locationManager;
    /**
     * Created in initAllMembersView before location can start, so the listener's worker thread
     * finds it set.
     */
    Geocoder geocoder;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMainActivity = this;
        ImainActivity = this;
        // Fragments kept by the FragmentManager after a recreation are reused.
        FragmentManager fm = getSupportFragmentManager();
        // On a first start both lookups return null and showFragment adds new tabs; reusing
        // restored ones keeps a second copy from being stacked in fl_content.
        orderCenterFragment = (OrderCenterFragment) fm.findFragmentByTag("order");
        personCenterFragment = (PersonCenterFragment) fm.findFragmentByTag("person");
        showFragment(0);

        // The engine starts asynchronously; the language is set to Chinese only when onInit
        // reports SUCCESS, otherwise the engine keeps its default.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                }
            }
        });

        register(homePageReceiver, "HomePage");
        register(offLineReceiver, "OffLine");

        // The answer arrives in CheckVersion, which may open the update dialog.
        presenter.CheckVersion(rootView);

        geocoder = new Geocoder(this, Locale.CHINA);
        // With fine location already granted, updates start now; otherwise they wait for the
        // permission answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public UploadAddressPresenter createPresenter() {
        return new UploadAddressPresenter();
    }

    @OnClick({R.id.ll_order, R.id.ll_person})
    public void onViewClicked(View view) {
        // Ids other than the two tab rows fall through the switch and change nothing.
        switch (view.getId()) {
            case R.id.ll_order:
                showFragment(0);
                break;
            case R.id.ll_person:
                showFragment(1);
                break;
        }
    }

    /**
     * 0 shows the order centre, 1 the person centre; a tab is added the first time it shows and
     * hidden/shown after that (their onHiddenChanged reloads them).
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index == 0) {
            if (orderCenterFragment == null) {
                orderCenterFragment = new OrderCenterFragment();
                // The tags order and person are the ones initAllMembersView looks up, so they must
                // stay matched.
                transaction.add(R.id.fl_content, orderCenterFragment, "order");
            } else {
                transaction.show(orderCenterFragment);
            }
            // The other tab may not exist yet, so it is hidden only when it was created before.
            if (personCenterFragment != null) {
                transaction.hide(personCenterFragment);
            }
        } else {
            if (personCenterFragment == null) {
                personCenterFragment = new PersonCenterFragment();
                transaction.add(R.id.fl_content, personCenterFragment, "person");
            } else {
                transaction.show(personCenterFragment);
            }
            if (orderCenterFragment != null) {
                transaction.hide(orderCenterFragment);
            }
        }
        // "HomePage" can arrive while another screen covers this one, after its state was saved.
        transaction.commitAllowingStateLoss();
        // The active tab's label takes the theme colour and the other turns grey; for example
        // index 1 colours tvPerson and greys tvOrder.
        int themeColor = ContextCompat.getColor(this, R.color.theme_colors);
        tvOrder.setTextColor(index == 0 ? themeColor : Color.parseColor("#999999"));
        tvPerson.setTextColor(index == 1 ? themeColor : Color.parseColor("#999999"));
    }

    /**
     * 语音播报推送内容
     */
    public void speek(String text) {
        // QUEUE_ADD appends to what is already being spoken, so several pushes are read in turn
        // instead of cutting each other off.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void CheckVersion(final VersionBean versionBean) {
        // BanBenHao is a number, compared with the installed version name read as a number.
        if (versionBean != null && versionBean.BanBenHao > Double.parseDouble(APKVersionCodeUtils.getVerName(this))) {
            // Example: an installed version name of 1.2 and a BanBenHao of 1.3 open the dialog; a
            // BanBenHao of 1.2 or lower opens nothing.
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本")
                    .setMessage(versionBean.Content)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Url goes out as an ACTION_VIEW intent, which the system resolves to
                            // an app that can view it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.Url)));
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }

    @Override
    public void model(String s) {
        // UploadAddressPresenter only logs the upload's answer.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the granted state again instead of reading grantResults, so only fine location
        // starts updates; coarse alone does not.
        if (requestCode == REQUEST_LOCATION && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    private void startLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both providers feed the same listener, so a device with both uploads fixes from each; a
        // provider the device lacks is skipped.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)) {
                // Asks for a 10000 ms minimum interval and a 10 metre minimum distance between
                // updates, per provider.
                locationManager.requestLocationUpdates(provider, 10000, 10, locationListener);
            }
        }
    }

    /**
     * Each fix is uploaded; its address is looked up off the main thread and stored for the
     * person centre.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            final double lat = location.getLatitude();
            final double lng = location.getLongitude();
            // Coordinates are passed as strings, longitude first.
            presenter.UploadAddress(rootView, String.valueOf(lng), String.valueOf(lat));
            // getFromLocation blocks on the lookup, so it runs on its own thread to keep the main
            // thread free; one thread starts per fix.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only the first result's first address line is stored; an empty list
                        // leaves the previous address in place.
                        List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            BaseApp.getModel().setAddress(addresses.get(0).getAddressLine(0));
                        }
                    } catch (IOException e) {
                        // A failed lookup is only logged; the upload above has already been sent.
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Shows the order tab whenever a HomePage broadcast arrives.
     */
    private BroadcastReceiver homePageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showFragment(0);
        }
    };

    /**
     * The session is gone (HTTP 401): back to login with an empty store.
     */
    private BroadcastReceiver offLineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every refused call sends one; the first opens the login screen.
            if (isFinishing()) {
                return;
            }
            BaseApp.getModel().clear();
            startActivity(LoginActivity.class);
            finishActivity();
        }
    };

    private void register(BroadcastReceiver receiver, String action) {
        // From Android 13 a receiver must say whether other apps may reach it; these are ours only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }

    @Override
    protected void onDestroy() {
        // A newer MainActivity may already have set the fields; only the instance they point to
        // clears them, so the newer screen keeps its reference.
        if (mMainActivity == this) {
            mMainActivity = null;
            ImainActivity = null;
        }
        unregisterReceiver(homePageReceiver);
        unregisterReceiver(offLineReceiver);
        if (locationManager != null) {
            // removeUpdates detaches the listener from both providers at once.
            locationManager.removeUpdates(locationListener);
        }
        // Releases the speech engine created in initAllMembersView.
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
