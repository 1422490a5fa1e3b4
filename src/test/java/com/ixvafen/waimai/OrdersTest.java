/*
 * Robolectric tests of the rider's order flow: the order centre inside MainActivity with its four
 * list pages, and the four order detail screens, all run against the server's seeded orders. Each
 * test opens screens through main or detail, which log a rider in and record the
 * ActivityController in screens so that closeScreens can destroy them afterwards. Clicks go
 * through tap, which idles the main looper after each one. Results are read from rendered text
 * through texts, from started intents through last, and from the server's Rider and Order records
 * through rider and order. install registers map app packages so the map chooser can start a route
 * intent instead of showing a toast.
 */
package com.ixvafen.waimai;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.waimai.activity.MainActivity;
import com.ixvafen.waimai.activity.MessageActivity;
import com.ixvafen.waimai.activity.OrderDetailActivity;
import com.ixvafen.waimai.activity.OrderDetailCompleteActivity;
import com.ixvafen.waimai.activity.OrderDetailGoodsActivity;
import com.ixvafen.waimai.activity.OrderDetailServiceActivity;
import com.ixvafen.waimai.base.RecycleViewFragment;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.fragment.DeliveryFragment;
import com.ixvafen.waimai.fragment.FinishOrderFrament;
import com.ixvafen.waimai.fragment.TaskFragment;
import com.ixvafen.waimai.fragment.WaitGoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;


import rider.RiderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {
    /**
     * Package names of the three map apps the chooser offers, registered on demand with install.
     */
    private static final String GAODE = "com.autonavi.minimap", TENCENT = "com.tencent.map", BAIDU = "com.baidu.BaiduMap";

    /**
     * Every controller opened in a test, in opening order, so screens.get(0) is the first screen
     * the test opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Their fragments stay subscribed to the status events otherwise.
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void orderCentreTogglesWorkStatusSwitchesTabsAndOpensMessages() throws Exception {
        MainActivity a = main("2");
        View v = a.getSupportFragmentManager().findFragmentByTag("order").getView();
        TextView status = v.findViewById(R.id.tv_status);
        // Rider 2's status label is expected to read 开工 first, then 休息 after one tap, with the
        // server recording Working as false.
        waitFor(() -> "开工".equals(status.getText().toString()));
        tap(v.findViewById(R.id.status));
        waitFor(() -> "休息".equals(status.getText().toString()));
        assertFalse(rider("2").Working);
        ViewPager pager = v.findViewById(R.id.viewpager);
        int[] tabs = {R.id.getgoods, R.id.send, R.id.finish, R.id.task};
        for (int i = 0; i < tabs.length; i++) {
            tap(v.findViewById(tabs[i]));
            // The tabs are tapped as getgoods, send, finish, task, and the pager must land on 1,
            // 2, 3, 0; task is page 0, so (i + 1) % 4 gives the expected index.
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
        tap(v.findViewById(R.id.iv_col));
        // iv_col must open MessageActivity.
        assertEquals(MessageActivity.class.getName(), last(a).getComponent().getClassName());
    }

    @Test
    public void restingRiderStartsWorkAndSeesTheEmptyList() throws Exception {
        // Removing every order with status 1 leaves the task list empty.
        server.orders.removeIf(o -> "1".equals(o.OrderStatus));
        MainActivity a = main("1");
        View t = page(a, R.id.task, TaskFragment.class).rootView;
        // Rider 1 is expected to be resting, so the task page shows its ll_start prompt.
        waitFor(() -> t.findViewById(R.id.ll_start).getVisibility() == View.VISIBLE);
        // another screen opened and closed first: the page still follows the status
        screens.get(0).pause().stop().restart().resume();
        tap(t.findViewById(R.id.start));
        // Starting work must reload the list, which is now empty, so ll_kong appears and ll_start
        // hides.
        waitFor(() -> t.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertTrue(rider("1").Working);
        assertEquals(View.GONE, t.findViewById(R.id.ll_start).getVisibility());
    }

    @Test
    public void workingRiderAcceptsAnOpenOrderButNotOneAlreadyTaken() throws Exception {
        MainActivity a = main("2");
        RecyclerView rv = page(a, R.id.task, TaskFragment.class).rootView.findViewById(R.id.recycle_view);
        // Rider 2's task page is expected to list three open orders.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        View r = row(rv, 0);
        // texts joins the visible TextViews with |, so this checks number, date, fee, order number
        // and shop as one sequence.
        assertTrue(texts(r).contains("#12|2024-05-01|配送费 |￥5|订单号：|202405010101|商家：|老王面馆"));
        openedDetail(a, r, OrderDetailActivity.class, "101");
        tap(r.findViewById(R.id.ll_contact));
        assertDial(last(a), "057188880001");

        // Order 102 is handed to rider 1 on the server after the list has loaded, so accepting it
        // from the list must end in the already-taken message and leave 102 with rider 1.
        order("102").RiderId = "1";
        order("102").OrderStatus = "2";
        tap(row(rv, 1).findViewById(R.id.ll_leave));
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("订单已被接走"));
        assertEquals("1", order("102").RiderId);

        tap(row(rv, 0).findViewById(R.id.ll_leave));
        // The count goes from 3 to 1 after accepting 101, so the reload also dropped the taken
        // 102, leaving only 103.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("确认接单", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order("101").RiderId);
        assertEquals("2", order("101").OrderStatus);
        assertTrue(texts(row(rv, 0)).contains("202405010103"));
    }

    @Test
    public void acceptedOrderIsPickedUpFromTheList() throws Exception {
        // The BAIDU package is installed so the navigation chooser starts a route instead of
        // showing a toast.
        install(BAIDU);
        // Setting 105 to status 2 puts a second accepted order on rider 1's pickup page alongside
        // 104, giving two rows.
        order("105").OrderStatus = "2";
        MainActivity a = main("1");
        RecycleViewFragment<?, ?, ?> f = page(a, R.id.getgoods, WaitGoodsFragment.class);
        waitFor(() -> f.adapter.getItemCount() == 2);
        View r = row(f.recyclerView, 0);
        assertTrue(texts(r).contains("取货离店"));
        assertTrue(texts(r).contains("备注：|放门口"));
        assertTrue(texts(r).contains("小李炸鸡"));
        openedDetail(a, r, OrderDetailGoodsActivity.class, "104");
        tap(r.findViewById(R.id.ll_contact));
        assertDial(last(a), "13700000004");
        assertRoute(map(a, r.findViewById(R.id.ll_navigation), R.id.tv_baidu), BAIDU, "destination", "latlng:30.2855,120.1402");
        tap(r.findViewById(R.id.ll_leave));
        // Picking up moves 104 to status 3, so it leaves this page and the count drops from 2 to
        // 1.
        waitFor(() -> f.adapter.getItemCount() == 1);
        assertEquals("取货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order("104").OrderStatus);
        // the row now shows 105, which has no remarks
        assertEquals(View.GONE, row(f.recyclerView, 0).findViewById(R.id.ll_marks).getVisibility());
    }

    @Test
    public void pickedUpOrderIsDeliveredFromTheList() throws Exception {
        install(BAIDU);
        MainActivity a = main("1");
        RecycleViewFragment<?, ?, ?> f = page(a, R.id.send, DeliveryFragment.class);
        // Rider 1's delivery page is expected to hold only order 105.
        waitFor(() -> f.adapter.getItemCount() == 1);
        View r = row(f.recyclerView, 0);
        assertTrue(texts(r).contains("周先生"));
        openedDetail(a, r, OrderDetailServiceActivity.class, "105");
        assertRoute(map(a, r.findViewById(R.id.ll_navigation), R.id.tv_baidu), BAIDU, "destination", "latlng:30.278,120.138");
        tap(r.findViewById(R.id.ll_leave));
        // Delivering sets status 4, which empties the page.
        waitFor(() -> f.adapter.getItemCount() == 0);
        assertEquals("确认送达", ShadowToast.getTextOfLatestToast());
        assertEquals("4", order("105").OrderStatus);
    }

    @Test
    public void finishedListShowsTodaysDeliveries() throws Exception {
        // The delivery time of 106 is moved to today at 12:30, in the same yyyy-MM-ddTHH:mm:ss
        // form the server stores, so it counts as today's delivery.
        order("106").SDTime = LocalDate.now() + "T12:30:00";
        MainActivity a = main("1");
        RecycleViewFragment<?, ?, ?> f = page(a, R.id.finish, FinishOrderFrament.class);
        waitFor(() -> f.adapter.getItemCount() == 1);
        View r = row(f.recyclerView, 0);
        assertTrue(texts(r).contains("吴女士"));
        assertTrue(texts(r).contains("已完成"));
        openedDetail(a, r, OrderDetailCompleteActivity.class, "106");
        tap(r.findViewById(R.id.ll_contact));
        assertDial(last(a), "13700000006");
    }

    @Test
    public void openOrderDetailShowsTheOrderAndAcceptsIt() throws Exception {
        ToolBarActivity<?> svc = detail(OrderDetailServiceActivity.class, "101");
        waitFor(() -> "立即接单".equals(text(svc, R.id.tv_Jorder)));
        // The delivery screen opened on the still open order 101 shows the accept action and hides
        // navigation; it stays open and is checked again at the end.
        assertEquals(View.GONE, svc.findViewById(R.id.tv_native).getVisibility());
        ToolBarActivity<?> d = detail(OrderDetailActivity.class, "101");
        TextView act = d.findViewById(R.id.tv_Jorder);
        waitFor(() -> "立即接单".equals(act.getText().toString()));
        String shown = texts(d.rootView);
        for (String s : new String[]{"#12", "老王面馆", "057188880001", "王先生", "杭州市西湖区古翠路8号3幢", "-2元", "￥33元", "￥5", "11:20"}) {
            // Each expected fragment is passed as the assertion message, so a failure names the
            // missing text.
            assertTrue(s, shown.contains(s));
        }
        // The first goods row shows name, quantity and line total.
        assertEquals("牛肉面|×2|24元", texts(row(d.findViewById(R.id.recycle_view), 0)));
        // The accept time reads "-" while the order has not been accepted.
        assertEquals("-", text(d, R.id.tv_jiedan));
        assertEquals(View.GONE, d.findViewById(R.id.tv_native).getVisibility());
        tap(d.findViewById(R.id.tv_CallBus));
        assertDial(last(d), "057188880001");

        tap(act);
        // Accepting switches the action to pickup, shows the customer phone and hides the shop
        // phone.
        waitFor(() -> "取货离店".equals(act.getText().toString()));
        assertEquals("确认接单", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order("101").RiderId);
        assertEquals("2", order("101").OrderStatus);
        assertEquals("13700000001", text(d, R.id.tv_UserPhone));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_UserPhone).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_ShopPhone).getVisibility());
        // picked up and delivered from this screen too; each reload shows what the last status hid
        tap(act);
        waitFor(() -> "确认送达".equals(act.getText().toString()));
        assertEquals("3", order("101").OrderStatus);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_ShopPhone).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_native).getVisibility());
        tap(act);
        waitFor(() -> "已完成".equals(act.getText().toString()));
        assertEquals("4", order("101").OrderStatus);
        // the delivery screen opened while the order was open shows navigation once it reloads
        screens.get(0).pause().resume();
        waitFor(() -> "已完成".equals(text(svc, R.id.tv_Jorder)));
        assertEquals(View.VISIBLE, svc.findViewById(R.id.tv_native).getVisibility());
    }

    @Test
    public void detailScreensPickUpDeliverAndShowTheCompletedOrder() throws Exception {
        install(BAIDU);
        ToolBarActivity<?> g = detail(OrderDetailGoodsActivity.class, "104");
        waitFor(() -> "取货离店".equals(text(g, R.id.tv_Jorder)));
        assertEquals("05-01 10:52", text(g, R.id.tv_jiedan));
        assertEquals("-", text(g, R.id.tv_lidian));
        tap(g.findViewById(R.id.tv_Jorder));
        waitFor(() -> "确认送达".equals(text(g, R.id.tv_Jorder)));
        assertEquals("3", order("104").OrderStatus);
        // Replacing T with a space and taking substring(5, 16) turns a stored yyyy-MM-ddTHH:mm:ss
        // time into MM-dd HH:mm, the same form as the 10:52 accept time checked above.
        assertEquals(order("104").QHTime.replace("T", " ").substring(5, 16), text(g, R.id.tv_lidian));

        ToolBarActivity<?> s = detail(OrderDetailServiceActivity.class, "104");
        waitFor(() -> "确认送达".equals(text(s, R.id.tv_Jorder)));
        // A second screen on the same order, now at status 3, offers delivery, and its tv_native
        // must route to the delivery coordinates.
        assertRoute(map(s, s.findViewById(R.id.tv_native), R.id.tv_baidu), BAIDU, "destination", "latlng:30.275,120.142");
        tap(s.findViewById(R.id.tv_Jorder));
        waitFor(() -> "已完成".equals(text(s, R.id.tv_Jorder)));
        assertEquals("4", order("104").OrderStatus);

        ToolBarActivity<?> c = detail(OrderDetailCompleteActivity.class, "104");
        waitFor(() -> "已完成".equals(text(c, R.id.tv_Jorder)));
        // The completed screen hides the rl_tool action bar and shows tv_finish in its place.
        assertEquals(View.GONE, c.findViewById(R.id.rl_tool).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.tv_finish).getVisibility());
        assertEquals(order("104").SDTime.replace("T", " ").substring(5, 16), text(c, R.id.tv_songda));
    }

    @Test
    public void mapChooserOpensTheInstalledAppOrNamesTheMissingOne() throws Exception {
        ToolBarActivity<?> d = detail(OrderDetailGoodsActivity.class, "104");
        waitFor(() -> "取货离店".equals(text(d, R.id.tv_Jorder)));
        View nav = d.findViewById(R.id.tv_native);
        int[] buttons = {R.id.tv_gaode, R.id.tv_tencent, R.id.tv_baidu};
        String[] toasts = {"尚未安装高德地图", "尚未安装腾讯地图", "尚未安装百度地图"};
        for (int i = 0; i < 3; i++) {
            // No map app is installed yet, so each button must show its not-installed toast and
            // start nothing.
            assertNull(map(d, nav, buttons[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        install(TENCENT);
        // With only TENCENT installed, the BAIDU button still shows its toast, so each button
        // checks its own package.
        assertNull(map(d, nav, R.id.tv_baidu));
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        Intent t = map(d, nav, R.id.tv_tencent);
        assertRoute(t, TENCENT, "tocoord", "30.2855,120.1402");
        // The TENCENT route also carries the address in its to parameter.
        assertEquals("杭州市西湖区教工路20号", t.getData().getQueryParameter("to"));
        install(GAODE);
        Uri gd = assertRoute(map(d, nav, R.id.tv_gaode), GAODE, "dlat", "30.2855").getData();
        assertEquals("120.1402", gd.getQueryParameter("dlon"));
        install(BAIDU);
        // With an address present, the BAIDU destination joins a name: part and a latlng: part
        // with |.
        assertRoute(map(d, nav, R.id.tv_baidu), BAIDU, "destination", "name:杭州市西湖区教工路20号|latlng:30.2855,120.1402");
    }

    /** Taps v and lets the frame pass (ButterKnife's click handlers ignore a second tap within one frame). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity main(String riderId) {
        // Logs the rider in before MainActivity is built, so the screen starts with that session.
        loginAs(riderId);
        return open(Robolectric.buildActivity(MainActivity.class));
    }

    private <T extends Activity> T open(ActivityController<T> c) {
        // The controller is recorded before setup, so closeScreens destroys it even when setup
        // throws.
        screens.add(c);
        return c.setup().get();
    }

    private ToolBarActivity<?> detail(Class<? extends ToolBarActivity<?>> cls, String id) {
        // Detail screens always run as rider 1 and receive the order id in the OrderId extra.
        loginAs("1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("OrderId", id);
        return open(Robolectric.buildActivity(cls, i));
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(MainActivity a, int tab, Class<F> cls) {
        Fragment centre = a.getSupportFragmentManager().findFragmentByTag("order");
        tap(centre.getView().findViewById(tab));
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError(cls + " not in the order centre");
    }

    private static View row(RecyclerView rv, int position) {
        // Measures and lays the list out at 1080 by 4000 pixels so view holders get bound; for a
        // row that is still not laid out the lookup gives null, and itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the visible TextViews under v, joined by "|". */
    private static String texts(View v) {
        // A hidden subtree adds nothing, even when its children are visible.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) {
                    // The separator goes only between non-empty parts, so children with "a", ""
                    // and "b" give "a|b".
                    sb.append(sb.length() == 0 ? "" : "|").append(t);
                }
            }
        }
        return sb.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity started last, or null; forgets the others. */
    private static Intent last(Activity a) {
        // Each getNextStartedActivity call takes one started intent; the empty loop takes the
        // rest, so earlier starts cannot leak into the next check.
        Intent last = shadowOf(a).getNextStartedActivity();
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        return last;
    }

    private static void openedDetail(Activity a, View row, Class<?> screen, String id) {
        tap(row.findViewById(R.id.ll_item));
        Intent i = last(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("OrderId"));
    }

    private static void assertDial(Intent i, String phone) {
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:" + phone, i.getDataString());
    }

    /** Taps nav, then the chooser's button; the chooser closes and the started intent (or null) is answered. */
    private static Intent map(Activity a, View nav, int button) {
        // Earlier starts are cleared first, so a null result means the button started nothing.
        last(a);
        tap(nav);
        // The chooser is found as the application's latest PopupWindow.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(w.getContentView().findViewById(button));
        // Every button must close the chooser, whether its app is installed or not.
        assertFalse(w.isShowing());
        return last(a);
    }

    private static Intent assertRoute(Intent i, String pkg, String param, String part) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(pkg, i.getPackage());
        // The data string is the failure message; contains lets the decoded query value hold more
        // than the part being checked.
        assertTrue(i.getDataString(), i.getData().getQueryParameter(param).contains(part));
        return i;
    }

    private static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        // Registers the package with the shadow PackageManager so that lookups by that name find
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    private RiderServer.Rider rider(String id) {
        // get() throws when no rider has that id, which fails the test.
        return server.riders.stream().filter(r -> r.Id.equals(id)).findFirst().get();
    }

    private RiderServer.Order order(String id) {
        // get() throws when no order has that id, which fails the test.
        return server.orders.stream().filter(o -> o.Id.equals(id)).findFirst().get();
    }
}
