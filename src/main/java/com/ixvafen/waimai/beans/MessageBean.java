/*
 * Message record with id, title, type, content and creation date.
 */
package com.ixvafen.waimai.beans;

public class MessageBean {
    public String Id;
    public String Title;
    public String Type;
    public String Content;
    public String CreateDate;
}
