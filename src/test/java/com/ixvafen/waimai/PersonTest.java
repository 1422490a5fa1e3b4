/*
 * Robolectric tests of the rider's person-centre screens: profile tab, profile editing with photo
 * upload, order history, ratings, messages, settings, web help pages and static screens. Each test
 * logs in through loginAs, seeds or changes the shared server's orders and ratings under its lock,
 * builds an activity and then polls with waitFor until network answers reach the views. The
 * helpers click, row and started make clicks, list rows and started intents observable
 * synchronously, so assertions run only after posted work and layout are done.
 */
package com.ixvafen.waimai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.waimai.activity.AboutActivity;
import com.ixvafen.waimai.activity.EvaluateActivity;
import com.ixvafen.waimai.activity.HelpActivity;
import com.ixvafen.waimai.activity.HistoryActivity;
import com.ixvafen.waimai.activity.IdentActivity;
import com.ixvafen.waimai.activity.LoginActivity;
import com.ixvafen.waimai.activity.MainActivity;
import com.ixvafen.waimai.activity.MessageActivity;
import com.ixvafen.waimai.activity.MessageDetailActivity;
import com.ixvafen.waimai.activity.NaviActivity;
import com.ixvafen.waimai.activity.OrderDetailActivity;
import com.ixvafen.waimai.activity.OrderDetailCompleteActivity;
import com.ixvafen.waimai.activity.OrderDetailGoodsActivity;
import com.ixvafen.waimai.activity.OrderDetailServiceActivity;
import com.ixvafen.waimai.activity.PersonMsgActivity;
import com.ixvafen.waimai.activity.ProtocolActivity;
import com.ixvafen.waimai.activity.SetActivity;
import com.ixvafen.waimai.activity.UpdatePhoneActivity;
import com.ixvafen.waimai.activity.WebUrlActivity;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.network.Const;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rider.RiderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonTest extends AppTest {
    /**
     * Clicks, then drains the main looper, so handlers and runnables the click posted have run
     * before the caller asserts.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Compares by the resource id the drawable was built from, so callers check against R.mipmap
     * ids and not bitmap contents.
     */
    private static int star(View v, int id) {
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A RecyclerView in a test is not laid out on its own; measuring and laying out exactly
     * 1080x8000 makes the layout manager bind the rows, and findViewByPosition gives null for a
     * position that is not laid out.
     */
    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // started screen in order.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains s; it stops at the
     * first match.
     */
    private static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    private void deliverToday(String orderId) {
        synchronized (server) {
            for (RiderServer.Order o : server.orders) {
                if (o.Id.equals(orderId)) {
                    // Status "4" plus a delivery time of now makes the order count as delivered
                    // today, e.g. "2024-04-30T12:00:05"; LocalDateTime.toString drops the seconds
                    // when they are zero.
                    o.OrderStatus = "4";
                    o.SDTime = LocalDateTime.now().withNano(0).toString();
                }
            }
        }
    }

    private void rate(String riderId, String name, String date, String text, double score) {
        RiderServer.Rating r = new RiderServer.Rating();
        r.RiderId = riderId;
        r.NickName = name;
        r.CreateDate = date;
        r.RiderContent = text;
        r.Score = score;
        // Holds the server's monitor so the list change cannot interleave with other code that
        // locks the server.
        synchronized (server) {
            server.ratings.add(r);
        }
    }

    /** MainActivity with its 我的 tab shown: the person centre's view. */
    private View personTab(final MainActivity main) throws Exception {
        // The tab's listener sits on the parent of tv_person, so the parent is clicked.
        click((View) main.findViewById(R.id.tv_person).getParent());
        final FragmentManager fm = main.getSupportFragmentManager();
        // A non-empty nickname shows the profile request has answered, not just that the fragment
        // exists.
        waitFor(() -> fm.findFragmentByTag("person") != null && fm.findFragmentByTag("person").getView() != null
                && text(fm.findFragmentByTag("person").getView(), R.id.nickname).length() > 0);
        return fm.findFragmentByTag("person").getView();
    }

    @Test
    public void personCentreShowsRiderTodayAndOpensRows() throws Exception {
        // Marks order 105 as delivered today, so the today counters read 1单 and 5元 below.
        deliverToday("105");
        BaseApp.getModel().setAddress("杭州市西湖区文三路1号");
        loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = personTab(main);
        assertEquals("张三", text(v, R.id.nickname));
        assertEquals("13800000000", text(v, R.id.phone));
        assertEquals("杭州市西湖区文三路1号", text(v, R.id.address));
        assertEquals("1单", text(v, R.id.tv_orderNum));
        assertEquals("5元", text(v, R.id.tv_orderPrice));
        // Drops activities started during setup, so started() sees only the row clicks; rows[i]
        // must open screens[i].
        shadowOf(main).clearNextStartedActivities();
        int[] rows = {R.id.ll_person, R.id.his_order, R.id.my_ele, R.id.set};
        Class<?>[] screens = {PersonMsgActivity.class, HistoryActivity.class, EvaluateActivity.class, SetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(v.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void starImageFollowsScoreBands() throws Exception {
        loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View v = personTab(main);
        // Waits for the seeded score's star first, so a late first answer cannot overwrite the
        // cases below.
        waitFor(() -> star(v, R.id.iv_Score) == R.mipmap.daxing4);
        // Score bands by index: 0 (no rating) gives daxing0, 1 gives daxing1, 2 gives daxing2, 3.9
        // gives daxing3 (not rounded up), 5 gives daxing5.
        double[] scores = {0, 1, 2, 3.9, 5};
        final int[] stars = {R.mipmap.daxing0, R.mipmap.daxing1, R.mipmap.daxing2, R.mipmap.daxing3, R.mipmap.daxing5};
        for (int i = 0; i < scores.length; i++) {
            synchronized (server) {
                // Removes every rating of rider 1, so only the single rating added next decides
                // the score.
                server.ratings.removeIf(r -> r.RiderId.equals("1"));
            }
            if (scores[i] > 0) rate("1", "甲", "2024-01-01T00:00:00", "", scores[i]);
            final int want = stars[i];
            // Tabs again until it shows: the two profile calls of the tab's first start may answer late, with the old score.
            waitFor(() -> {
                click(main.findViewById(R.id.ll_order));
                click((View) main.findViewById(R.id.tv_person).getParent());
                return star(v, R.id.iv_Score) == want;
            });
        }
    }

    @Test
    public void profileUploadsPhotoAndSavesName() throws Exception {
        loginAs("1");
        final PersonMsgActivity a = Robolectric.buildActivity(PersonMsgActivity.class).setup().get();
        final EditText name = a.findViewById(R.id.nickname);
        // Waits for the profile request to fill the name field.
        waitFor(() -> "张三".equals(name.getText().toString()));
        assertEquals("13800000000", text(a.rootView, R.id.phonenum));
        // The first rider record, read later to check what the save wrote.
        RiderServer.Rider me = server.riders.get(0);

        // An empty name only raises a toast and sends nothing.
        name.setText("");
        click(a.tv_edit);
        assertEquals("请填写姓名!", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.update_headpoto));
        // The photo row must start the image picker for a result.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // A real 40x30 PNG file, so the app has image bytes to read and upload.
        File png = File.createTempFile("head", ".png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        try (FileOutputStream os = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        // Answers as the picker does: result code 1004 with the items list under
        // extra_result_items.
        shadowOf(a).receiveResult(pick, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item))));
        // A log under tag HeadUrl marks that the upload has answered.
        waitFor(() -> !ShadowLog.getLogsForTag("HeadUrl").isEmpty());
        String file = server.uploads.keySet().iterator().next();
        // The upload is stored under a .jpg name although a PNG was picked.
        assertTrue(file, file.endsWith(".jpg"));

        name.setText("张小三");
        click(a.tv_edit);
        // A successful save finishes the activity; only after that are the rider record and the
        // toast checked.
        waitFor(a::isFinishing);
        assertEquals("张小三", me.RealName);
        // The saved head URL must point at the uploaded file's /upload/ path.
        assertTrue(me.UserHead, me.UserHead.endsWith("/upload/" + file));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void historyListsRefreshesAndOpensDetailOfStatus() throws Exception {
        loginAs("1");
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recycle_view);
        // Rider 1 starts with two orders in history.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("202404300106", text(first, R.id.tv_num));
        assertEquals("订单已完成", text(first, R.id.tv_status));
        assertEquals("2024-04-30", text(first, R.id.tv_time));
        assertEquals("老王面馆", text(first, R.id.tv_shop));

        // The raw cast exposes mData so row data can be changed in place.
        BaseAdapter<?, com.ixvafen.waimai.beans.OrderBean> adapter = (BaseAdapter) rv.getAdapter();
        Class<?>[] screens = {OrderDetailActivity.class, OrderDetailGoodsActivity.class,
                OrderDetailServiceActivity.class, OrderDetailCompleteActivity.class};
        for (int s = 0; s < 4; s++) {
            // Status "1" to "4" maps to screens[s]; without a notify the bound row is unchanged,
            // so the click has to read the status from the data.
            adapter.mData.get(1).OrderStatus = String.valueOf(s + 1);
            row(rv, 1).findViewById(R.id.ll_item).performClick();
            Intent it = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[s].getName(), it.getComponent().getClassName());
            assertEquals("107", it.getStringExtra("OrderId"));
        }

        // pull to refresh reloads page 1: it replaces the list
        deliverToday("105");
        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection fires
        // onRefresh as a pull would.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.swipe_refresh_widget))).onRefresh();
        // After order 105 is delivered, page 1 holds three orders with 105 first, replacing the
        // earlier list.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("105", adapter.mData.get(0).Id);
        // an empty next page keeps the loaded orders
        final SwipeRefreshLayout srl = a.findViewById(R.id.swipe_refresh_widget);
        // loadData loads the next page; an empty page clears refreshing, shows the befroe view and
        // leaves the three orders.
        srl.setRefreshing(true);
        a.loadData();
        waitFor(() -> !srl.isRefreshing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.befroe).getVisibility());
        assertEquals(3, adapter.getItemCount());
        // a later page appends
        List<com.ixvafen.waimai.beans.OrderBean> more = new ArrayList<>(adapter.mData.subList(0, 2));
        // Page 2 appends, so 3 + 2 = 5, and index 3 is the copy of index 0, order 105.
        adapter.addDatas(more, 2);
        assertEquals(5, adapter.getItemCount());
        assertEquals("105", adapter.mData.get(3).Id);
    }

    @Test
    public void emptyHistoryShowsEmptyViewThatGoesHome() throws Exception {
        // Rider 2 has no orders, so the empty view after shows and befroe is hidden.
        loginAs("2");
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        final View after = a.findViewById(R.id.after);
        waitFor(() -> after.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.befroe).getVisibility());
        // The start button sends a HomePage broadcast and finishes the activity.
        a.findViewById(R.id.tv_start).performClick();
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("HomePage", sent.get(sent.size() - 1).getAction());
        assertTrue(a.isFinishing());
    }

    @Test
    public void ratingsShowScoreMaskedNamesDatesTextAndStars() throws Exception {
        // A score-0 rating with one-letter name 王 and empty text, added to the three seeded ones,
        // makes four rows.
        rate("1", "王", "2024-04-01T10:00:00", "", 0);
        loginAs("1");
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recycle_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("3.0", text(a.rootView, R.id.tv_score));
        // Names keep the first and last character around ***, so 王 alone gives 王***王; dates keep
        // only the day; empty text hides the content view.
        String[][] want = {{"王***明", "2024-04-30", "送得很快，态度很好"}, {"郑***伟", "2024-04-29", "准时送达"},
                {"L***y", "2024-04-20", "汤洒了一点"}, {"王***王", "2024-04-01", null}};
        int[] stars = {R.mipmap.daxing5, R.mipmap.daxing4, R.mipmap.daxing3, R.mipmap.daxing0};
        for (int i = 0; i < 4; i++) {
            View r = row(rv, i);
            assertEquals(want[i][0], text(r, R.id.tv_name));
            assertEquals(want[i][1], text(r, R.id.tv_time));
            if (want[i][2] == null) {
                assertEquals(View.GONE, r.findViewById(R.id.content).getVisibility());
            } else {
                assertEquals(want[i][2], text(r, R.id.content));
            }
            assertEquals(stars[i], star(r, R.id.iv_start));
        }
    }

    @Test
    public void messageRowOpensItsTitleDateAndText() throws Exception {
        loginAs("1");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recycle_view);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // List times show MM-dd HH:mm, while the detail shows the full date.
        assertEquals("04-28 09:00", text(row(rv, 0), R.id.tv_time));
        View dec = row(rv, 1);
        assertEquals("12-17 08:30", text(dec, R.id.tv_time));
        assertEquals("雨天安全提醒", text(dec, R.id.tv_tittle));
        dec.findViewById(R.id.ll_item).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), it.getComponent().getClassName());
        // Builds the detail from the intent the row click started, so it reads the same extras.
        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, it).setup().get();
        assertEquals("雨天安全提醒", text(d.rootView, R.id.tv_tittle));
        assertEquals("2023-12-17", text(d.rootView, R.id.tv_time));
        assertEquals("雨天路滑，请注意骑行安全。", text(d.rootView, R.id.tv_content));
    }

    @Test
    public void settingsShowVersionOpenPagesAndLogOut() throws Exception {
        loginAs("1");
        // MainActivity is started first so logout can be seen finishing it too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        shadowOf(a).clearNextStartedActivities();
        assertEquals("1.0", text(a.rootView, R.id.tv_version));
        int[] rows = {R.id.help, R.id.about};
        for (int type = 0; type < 2; type++) {
            click(a.findViewById(rows[type]));
            Intent it = shadowOf(a).getNextStartedActivity();
            assertEquals(WebUrlActivity.class.getName(), it.getComponent().getClassName());
            // Help sends type 0 and about sends type 1 to the same WebUrlActivity.
            assertEquals(type, it.getIntExtra("type", -1));
        }
        BaseApp.getModel().setAddress("杭州市西湖区");
        // Logout clears address, id and token, finishes both activities and opens LoginActivity.
        click(a.findViewById(R.id.exit));
        assertEquals(null, BaseApp.getModel().getAddress());
        assertEquals(null, BaseApp.getModel().getId());
        assertEquals(null, BaseApp.getModel().getRtoken());
        assertTrue(main.isFinishing());
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    @Test
    public void webPageLoadsHelpOrAboutAndBackStepsHistory() throws Exception {
        // pages[type] is the page each type must load.
        String[] pages = {Const.HELP, Const.About};
        for (int type = 0; type < 2; type++) {
            Intent it = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class).putExtra("type", type);
            WebUrlActivity a = Robolectric.buildActivity(WebUrlActivity.class, it).setup().get();
            BridgeWebView web = a.findViewById(R.id.wv_recharge);
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith(pages[type]));
            if (type == 1) {
                // Two history entries leave one back step: the first back press goes to a.url and
                // keeps the activity open, and the second finishes it.
                shadowOf(web).pushEntryToHistory(a.url);
                shadowOf(web).pushEntryToHistory(a.url + "#more");
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                assertFalse(a.isFinishing());
                assertEquals(a.url, web.getUrl());
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                assertTrue(a.isFinishing());
            }
        }
    }

    @Test
    public void plainScreensShowTheirLayouts() {
        Class<?>[] screens = {IdentActivity.class, HelpActivity.class, AboutActivity.class,
                ProtocolActivity.class, UpdatePhoneActivity.class};
        // Each pair holds the header title and a text that must appear somewhere on that screen;
        // about and protocol expect the same texts.
        String[][] want = {{"实名认证", "身份证号"}, {"帮助中心", "确认送达"}, {"关于骑手APP", "骑手APP为外卖"},
                {"关于骑手APP", "骑手APP为外卖"}, {"修改手机号", "新手机号"}};
        for (int i = 0; i < screens.length; i++) {
            Activity a = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().get();
            View root = a.findViewById(android.R.id.content);
            assertEquals(want[i][0], text(root, R.id.tv_head));
            assertTrue(screens[i].getSimpleName(), shows(root, want[i][1]));
        }
        // NaviActivity must not finish on start.
        assertFalse(Robolectric.buildActivity(NaviActivity.class).setup().get().isFinishing());
    }
}
