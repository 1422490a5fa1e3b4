/*
 * Robolectric tests of the main screen after login: its order and person tabs, the update prompt,
 * location reporting, push handling and the session token. Each test logs a rider in, either
 * through loginAs or through the real login screen, builds MainActivity, and then drives it with
 * broadcasts, shadow location and geocoder data. The outcome is read from the tab fragments, from
 * started intents and from the server's records. Tabs are found by the fragment tags "order" and
 * "person", and the person fragment is absent until its tab is first opened.
 */
package com.ixvafen.waimai;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.waimai.activity.LoginActivity;
import com.ixvafen.waimai.activity.MainActivity;
import com.ixvafen.waimai.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rider.RiderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {
    private Application app;

    @Before
    public void grantLocation() {
        app = RuntimeEnvironment.getApplication();
        // Fine location is granted before each test, ahead of any activity being built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void mainOpensOnOrdersShowsTheRiderAndAnswersHomePage() throws Exception {
        loginAs("1");
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(tab(a, "order").isVisible());
        // At start only the order tab exists; the person fragment has not been added yet.
        assertNull(tab(a, "person"));
        personTab(a).performClick();
        // The nickname comes from the server asynchronously, so the test polls until it shows.
        waitFor(() -> "张三".equals(personText(a, R.id.nickname)));
        assertEquals("13800000000", personText(a, R.id.phone));
        assertTrue(tab(a, "order").isHidden());
        // A HomePage broadcast must bring the order tab back and hide the person fragment, which
        // stays attached.
        a.sendBroadcast(new Intent("HomePage"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(a, "order").isVisible());
        assertTrue(tab(a, "person").isHidden());
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        // The server's version record is raised to 2.0, with release text and a download URL; the
        // dialog must show that text, and its positive button must open the URL.
        server.version.BanBenHao = 2.0;
        server.version.Content = "修复了若干问题";
        server.version.Url = "http://example.com/rider.apk";
        loginAs("1");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了若干问题", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button is expected to start an ACTION_VIEW on the download URL.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/rider.apk", view.getDataString());
    }

    @Test
    public void locationReachesTheServerAndThePersonCentre() throws Exception {
        loginAs("1");
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final String line = "杭州市西湖区文三路1号";
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        // The activity's private geocoder field is read by reflection so its shadow can return
        // this single address from location lookups.
        shadowOf((Geocoder) ReflectionHelpers.getField(a, "geocoder")).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the shadow
        // LocationManager.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        final RiderServer.Rider r = server.riders.get(0);
        // Longitude and latitude reach the server as strings, and the geocoded line lands in the
        // model; all three are polled together because the upload runs off the main thread.
        waitFor(() -> "120.15".equals(r.Lng) && "30.25".equals(r.Lat) && line.equals(BaseApp.getModel().getAddress()));
        personTab(a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(line, personText(a, R.id.address));
    }

    @Test
    public void pushIsSpokenBroadcastLocallyAndOpensMain() throws Exception {
        loginAs("1");
        Robolectric.buildActivity(MainActivity.class).setup();
        final List<String> local = new ArrayList<>();
        // Records the action of each NEWFRIEND broadcast sent through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent.getAction());
            }
        }, new IntentFilter("android.intent.action.NEWFRIEND"));
        // A received push whose extra JSON has flg must be spoken and forwarded as exactly one
        // local NEWFRIEND broadcast.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.ALERT", "您有新的订单").putExtra("cn.jpush.android.EXTRA", "{\"flg\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您有新的订单", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(Collections.singletonList("android.intent.action.NEWFRIEND"), local);
        // extras without flg, or none at all: spoken, nothing sent
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.ALERT", "订单已取消").putExtra("cn.jpush.android.EXTRA", "{}"));
        // This push carries no extra at all.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.ALERT", "请注意安全"));
        shadowOf(Looper.getMainLooper()).idle();
        // The last spoken text is the third alert, so both later pushes were spoken too.
        assertEquals("请注意安全", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(1, local.size());
        // Opening a notification must start MainActivity.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionTokenIsSentAndA401LogsOut() throws Exception {
        // The real login flow is used here instead of loginAs, so the token comes from the
        // server's login reply.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_code)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        // MainActivity is built from the intent that the login screen started.
        final MainActivity a = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        personTab(a).performClick();
        // the profile call succeeds only with the token the login reply stored
        waitFor(() -> "李四".equals(personText(a, R.id.nickname)));
        // Emptying the server's token table makes every later authenticated call be refused.
        server.tokens.clear();
        a.findViewById(R.id.ll_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // refused: the status change, then the profile; one login screen opens
        a.findViewById(R.id.status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        personTab(a).performClick();
        // One OffLine broadcast is expected for each refused call, so at least two are awaited
        // before the screen is checked.
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().filter(i -> "OffLine".equals(i.getAction())).count() >= 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Two refusals must open the login screen only once: after its intent is taken, no other
        // started activity may remain.
        assertNull(shadowOf(app).getNextStartedActivity());
        // the store is cleared (the token too, though a reply sent before the server dropped it may store it again)
        assertNull(BaseApp.getModel().getId());
    }

    /**
     * Looks a tab fragment up by its tag; the result is null for a tab that has not been added.
     */
    private static Fragment tab(MainActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The tab button (the person centre has an ll_person row too). */
    private static View personTab(MainActivity a) {
        // The label's parent is the clickable tab.
        return (View) a.findViewById(R.id.tv_person).getParent();
    }

    private static String personText(MainActivity a, int id) {
        Fragment person = tab(a, "person");
        // Returns null while the person fragment or its view does not exist yet, so waitFor keeps
        // polling instead of failing.
        return person == null || person.getView() == null ? null
                : ((TextView) person.getView().findViewById(id)).getText().toString();
    }
}
