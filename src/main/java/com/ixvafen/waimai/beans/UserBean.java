/*
 * Serializable user profile. Score is its only numeric field; the rest are strings, including
 * today's order count and amount.
 */
package com.ixvafen.waimai.beans;

import java.io.Serializable;

public class UserBean implements Serializable
{
    //Mobile,UserCode,RealName,Id,TodayOrderNum,TodayAmount,Score,UserHead
    public String Mobile;
    public String UserCode;
    public String RealName;
    public String Id;
    public String TodayOrderNum;
    public String TodayAmount;
    public double Score;
    public String UserHead;
}
