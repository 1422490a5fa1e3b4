/*
 * Paged result holding EvaluateBean items with page count, item count, size and number.
 */
package com.ixvafen.waimai.beans;

import java.util.ArrayList;

public class EvaluateModel
{
    public String SumData;
    public ArrayList<EvaluateBean> Data;
    public int PageCount;
    public int ItemCount;
    public int PageSize;
    public int PageNum;
}
