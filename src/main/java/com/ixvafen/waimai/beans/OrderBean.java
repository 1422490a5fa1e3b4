/*
 * Order summary with shop and receiver names, addresses, status, price, codes, and shop and user
 * coordinates and distances. Every field is a String, so coordinates, distances and price must be
 * parsed before any arithmetic.
 */
package com.ixvafen.waimai.beans;

public class OrderBean
{
    public String Id;
    public String PSF;
    public String ShopName;
    public String ShopAddress;
    public String ReceiveName;
    public String ReceiveAddress;
    public String OrderNum;
    public String OrderDate;
    public String OrderStatus;
    public String Price;
    public String Mobile;

    public String ShopLng;
    public String ShopLat;
    public String UserLng;
    public String UserLat;
    public String BeiZhus;
    public String OrderCode;
    public String RiderToShopDistance;
    public String ShopMobile;
    public String ShopToUserDistance;
}
