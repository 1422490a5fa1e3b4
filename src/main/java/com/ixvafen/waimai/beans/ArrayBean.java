/*
 * List response payload: items and a count, plus the inherited message.
 */
package com.ixvafen.waimai.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean
{
    public ArrayList<M> list;
    public int count;
}
