/*
 * Record with a real name, two integer ids and a video path.
 */
package com.ixvafen.waimai.beans;

public class WebBean {
    public String  RealName;
    public int  Id;
    public int UserId;
    public String VideoPath;
}
