/*
 * Declares the rider app's HTTP endpoints for a Retrofit-style client. Each method is a POST whose
 * path comes from Const, and its reply is parsed into a BaseEntityRes envelope wrapped in an rx
 * Observable. Nothing is sent until something subscribes. HttpUtils does the subscribing, running
 * the work on the io scheduler and delivering results on the Android main thread. Login and
 * Register send form-encoded fields and uploadImg sends a raw body. The other methods put their
 * arguments in the URL query string, even though they use POST.
 */
package com.ixvafen.waimai.network;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.waimai.beans.EvaluateModel;
import com.ixvafen.waimai.beans.MessageBean;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.beans.OrderDetailBean;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.beans.VersionBean;

import java.util.ArrayList;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * 接口
 */
public interface ApiService {
    @FormUrlEncoded
    @POST(Const.LOGIN)
    Observable<BaseEntityRes<UserBean>> Login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST(Const.REGISTER)
    Observable<BaseEntityRes<String>> Register(@Field("mobile") String mobile, @Field("smscode") String smscode, @Field("password") String password);

    @POST(Const.UploadImg)
    Observable<BaseEntityRes<String>> uploadImg(@Body RequestBody body);


    @POST(Const.NEWORDER)
    Observable<BaseEntityRes<ArrayList<OrderBean>>> newOrder();

    @POST(Const.WAITGOODS)
    Observable<BaseEntityRes<ArrayList<OrderBean>>> waitGoods();

    @POST(Const.WAITSERVED)
    Observable<BaseEntityRes<ArrayList<OrderBean>>> waitServed();

    /**
     * This maps to Const.FINISH, not Const.SERVED; the confirm action that posts to Const.SERVED
     * is sureServed.
     */
    @POST(Const.FINISH)
    Observable<BaseEntityRes<ArrayList<OrderBean>>> served();

    @POST(Const.ORDERHIS)
    Observable<BaseEntityRes<ArrayList<OrderBean>>> hisOrder(@Query("page") int page, @Query("size") int size);


    /**
     * This posts to Const.TAKEGOODS. Accepting a new order here and confirming pickup in SureGoods
     * are separate endpoints, but both are keyed by the same riderorderid.
     */
    @POST(Const.TAKEGOODS)
    Observable<BaseEntityRes<String>> SureOrder(@Query("riderorderid") String riderorderid);

    @POST(Const.SureGoods)
    Observable<BaseEntityRes<String>> SureGoods(@Query("riderorderid") String riderorderid);

    @POST(Const.SERVED)
    Observable<BaseEntityRes<String>> sureServed(@Query("riderorderid") String riderorderid);

    @POST(Const.EVALUATE)
    Observable<BaseEntityRes<EvaluateModel>> evaluate(@Query("page") int page, @Query("size") int size);

    @POST(Const.EditRider)
    Observable<BaseEntityRes<String>> EditRider(@Query("headurl") String headurl, @Query("realname") String realname, @Query("city") String city, @Query("ridertype") int ridertype);

    @POST(Const.UploadAddress)
    Observable<BaseEntityRes<String>> UploadAddress(@Query("lng") String lng, @Query("lat") String lat);

    @POST(Const.OrderDetail)
    Observable<BaseEntityRes<OrderDetailBean>> OrderDetail(@Query("riderorderid") String riderorderid);

    @POST(Const.PersonMsg)
    Observable<BaseEntityRes<UserBean>> PerMsg();

    @POST(Const.MessageCenter)
    Observable<BaseEntityRes<ArrayList<MessageBean>>> MessageCenter();

    /**
     * The reply carries only a Boolean. UpdateStatus below sends no parameters, so that call names
     * no target state.
     */
    @POST(Const.SeeStatus)
    Observable<BaseEntityRes<Boolean>> SeeStatus();

    @POST(Const.UpdateStatus)
    Observable<BaseEntityRes<String>> UpdateStatus();

    @POST(Const.CheckVersion)
    Observable<BaseEntityRes<VersionBean>> CheckVersion();
}
