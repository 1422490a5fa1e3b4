/*
 * Version record: numeric BanBenHao, content, date, id, integer Type and Url.
 */
package com.ixvafen.waimai.beans;

public class VersionBean {
    public double BanBenHao;
    public String Content;
    public String CreateDate;
    public String Id;
    public int Type;
    public String Url;
}
