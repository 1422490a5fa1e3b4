/*
 * Holds the server base address, the API paths ApiService uses, and a few mutable statics. getbase
 * turns a relative path into a full URL.
 */
package com.ixvafen.waimai.network;

public class Const {
    /**
     * SubscriberRes compares BaseEntityRes.code with this value and treats any other code as a
     * failed request.
     */
    final public static int OK = 200;// 响应成功
    final public static String EXTRA_TIP = "ExtraTip";
    final public static String KEY_WORDS_NAME = "KeyWord";

    public final static String BASE_URL = "https://www.rider-app.example";
    public static String DEFAULT_CITY = " ";

    public static int IS_ON = 0;

    public static final String LOGIN = "api/Rider/RiderLogin";
    public static final String REGISTER = "/api/Rider/RiderRegister";
    public static final String UploadImg = "/api/Rider/UploadImgByFile";
    public static final String NEWORDER = "/api/Rider/NewRiderOrderList";
    public static final String WAITGOODS = "/api/Rider/RiderWaitOrderList";
    public static final String WAITSERVED = "/api/Rider/RiderWaitToUser";
    public static final String FINISH = "/api/Rider/CompletedOrderList";
    public static final String TAKEGOODS = "/api/Rider/ConfirmNewRiderOrder";
    public static final String SERVED = "/api/Rider/ConfirmService";
    public static final String EVALUATE = "/api/Rider/MyEvaluation";
    public static final String ORDERHIS = "/api/Rider/HistoryCompletedOrderList";
    public static final String EditRider = "/api/Rider/EditRiderInfo";
    public static final String SureGoods = "/api/Rider/ConfirmPickGoods";
    public static final String UploadAddress = "/api/Rider/UpLoadRiderAddress";
    public static final String OrderDetail = "/api/Rider/RiderOrderDetail";
    public static final String PersonMsg = "/api/Rider/RiderUserInfo";
    public static final String MessageCenter = "/api/Rider/RiderNewsList";
    public static final String SeeStatus = "/api/Rider/RiderWorkingState";
    public static final String UpdateStatus = "/api/Rider/RiderBeginAndEnd";
    public static final String CheckVersion = "/api/Rider/GVersion";



    /**
     * These page paths are relative like the API paths, so getbase turns them into full page URLs.
     */
    public static String About="/xy/aboutrider.html";
    public static String HELP="/xy/riderhelp.html";

    public static String getbase(String s) {
        if (s == null || !s.startsWith("http")) {
            return BASE_URL + s;
        } else {
            return s;
        }
    }
}
