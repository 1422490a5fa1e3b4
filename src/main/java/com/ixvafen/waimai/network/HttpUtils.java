/*
 * Starts each ApiService request for a caller-supplied Subscriber. Every request method builds the
 * Observable, subscribes it on the io scheduler and observes it on the Android main thread. It
 * then registers the resulting subscription in one shared CompositeSubscription. Results reach the
 * caller only through its Subscriber. Each in-flight call stays in the shared set until it ends,
 * so unsubscribing that set cancels every pending request at once. getMaps is outside this flow:
 * it turns a parameter map into an encrypted JSON string.
 */
package com.ixvafen.waimai.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.waimai.beans.EvaluateModel;
import com.ixvafen.waimai.beans.MessageBean;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.beans.OrderDetailBean;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.beans.VersionBean;
import com.ixvafen.waimai.utils.AESCrypt;
import com.ixvafen.waimai.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class HttpUtils {
    /**
     * This set is shared by every request in the class and is never replaced. In RxJava 1, a
     * CompositeSubscription that has been unsubscribed immediately unsubscribes anything added
     * later, so unsubscribing this one also stops all future requests.
     */
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Network I/O runs on the io pool so that the main thread never blocks on a request.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    /**
     * Callbacks are delivered on the main thread because subscribers such as SubscriberRes touch
     * Views and show Snackbars.
     */
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The cast below assumes s is a Subscriber, as the value returned by subscribe(callback)
     * normally is. Any other Subscription makes it throw ClassCastException.
     */
    public static void addSubscription(final Subscription s) {
        // The subscription is added before the cleanup hook, so a call that has already finished
        // is still removed: adding to an unsubscribed Subscriber runs the hook immediately.
        mCompositeSubscription.add(s);
        // A finished call leaves the set, so the screen its subscriber holds can be freed.
        ((Subscriber<?>) s).add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                mCompositeSubscription.remove(s);
            }
        }));
    }

    /**
     * Register and login go through Net.getService1(), while every other request here uses
     * Net.getService().
     */
    public static void Register(Subscriber<BaseEntityRes<String>> callback, String phone, String code, String password) {
        addSubscription(Net.getService1().Register(phone, code, password).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void login(Subscriber<BaseEntityRes<UserBean>> callback, String phone, String password) {
        addSubscription(Net.getService1().Login(phone, password).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void newOrder(Subscriber<BaseEntityRes<ArrayList<OrderBean>>> callback) {
        addSubscription(Net.getService().newOrder().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void waitGoods(Subscriber<BaseEntityRes<ArrayList<OrderBean>>> callback) {
        addSubscription(Net.getService().waitGoods().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void waitServed(Subscriber<BaseEntityRes<ArrayList<OrderBean>>> callback) {
        addSubscription(Net.getService().waitServed().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void served(Subscriber<BaseEntityRes<ArrayList<OrderBean>>> callback) {
        addSubscription(Net.getService().served().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Despite its name, this posts to Const.TAKEGOODS. id is sent as the riderorderid query
     * parameter, as in SureGoods, sureServed and OrderDetail.
     */
    public static void SureOrder(Subscriber<BaseEntityRes<String>> callback, String id) {
        addSubscription(Net.getService().SureOrder(id).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void SureGoods(Subscriber<BaseEntityRes<String>> callback, String id) {
        addSubscription(Net.getService().SureGoods(id).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void sureServed(Subscriber<BaseEntityRes<String>> callback, String id) {
        addSubscription(Net.getService().sureServed(id).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void evaluate(Subscriber<BaseEntityRes<EvaluateModel>> callback, int page, int size) {
        addSubscription(Net.getService().evaluate(page, size).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * page and size go straight into the query string with no range check; evaluate pages the same
     * way.
     */
    public static void hisOrder(Subscriber<BaseEntityRes<ArrayList<OrderBean>>> callback, int page, int size) {
        addSubscription(Net.getService().hisOrder(page, size).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Arguments map by position: path becomes headurl, name becomes realname, then city and
     * ridertype follow.
     */
    public static void EditRider(Subscriber<BaseEntityRes<String>> callback, String path, String name, String city, int ridertype) {
        addSubscription(Net.getService().EditRider(path, name, city, ridertype).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * The caller builds the RequestBody, and this method adds nothing to it.
     */
    public static void UploadImg(Subscriber<BaseEntityRes<String>> callback, RequestBody body) {
        addSubscription(Net.getService().uploadImg(body).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void UploadAddress(Subscriber<BaseEntityRes<String>> callback, String lng, String lat) {
        addSubscription(Net.getService().UploadAddress(lng, lat).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void OrderDetail(Subscriber<BaseEntityRes<OrderDetailBean>> callback, String orderId) {
        addSubscription(Net.getService().OrderDetail(orderId).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void PerMsg(Subscriber<BaseEntityRes<UserBean>> callback) {
        addSubscription(Net.getService().PerMsg().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void MessageCenter(Subscriber<BaseEntityRes<ArrayList<MessageBean>>> callback) {
        addSubscription(Net.getService().MessageCenter().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void SeeStatus(Subscriber<BaseEntityRes<Boolean>> callback) {
        addSubscription(Net.getService().SeeStatus().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void UpdateStatus(Subscriber<BaseEntityRes<String>> callback) {
        addSubscription(Net.getService().UpdateStatus().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void CheckVersion(Subscriber<BaseEntityRes<VersionBean>> callback) {
        addSubscription(Net.getService().CheckVersion().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Serializes params to JSON with StringUtil.toJson, then encrypts the text with the AESCrypt
     * singleton. It removes every space from the result and logs it at error level before
     * returning it.
     */
    public static String getMaps(HashMap<String, Object> params) {
        String json = StringUtil.toJson(params);

        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Spaces are stripped from the encrypted text, after encryption, not from the JSON.
        String replace = data.replace(" ", "");
        Log.e("TAG", replace);
        return replace;
    }

}
