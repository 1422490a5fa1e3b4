package com.ixvafen.waimai.beans;

/**
 * One rating of the rider.
 */
public class EvaluateBean {
    public String UserHead;
    public String NickName;
    public String CreateDate;
    public String RiderContent;
    public double Score;
}
