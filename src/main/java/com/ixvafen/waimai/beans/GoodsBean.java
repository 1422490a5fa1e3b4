/*
 * One product line: name, count, money and id, all strings.
 */
package com.ixvafen.waimai.beans;

public class GoodsBean
{
    public String ProductName;
    public String Nums;
    public String Money;
    public String id;
}
