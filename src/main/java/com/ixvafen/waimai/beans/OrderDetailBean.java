/*
 * Full order record with shop and receiver names, addresses, phones and coordinates, several time
 * fields, amounts, status, codes and a ProductList of GoodsBean lines. Apart from ProductList,
 * every field is a String, so amounts and coordinates need parsing before use.
 */
package com.ixvafen.waimai.beans;

import java.util.ArrayList;

public class OrderDetailBean
{
    public String ShopLat;
    public String ShopLng;
    public String SDTime;
    public String OrderId;
    public String Mobile;
    public String ShopName;
    public String PayAmount;
    public String RiderOrderId;
    public String QHTime;
    public String ReceiveLat;
    public String PSF;
    public String ShopAddress;
    public String DiscountAmount;
    public String JDTime;
    public String OrderNum;
    public String ReceiveName;
    public String OrderStatus;
    public String ReceiveAddress;
    public String CreateDate;
    public String ReceiveLng;
    public String OrderCode;
    public ArrayList<GoodsBean> ProductList;
    public String ShopPhone;
}
