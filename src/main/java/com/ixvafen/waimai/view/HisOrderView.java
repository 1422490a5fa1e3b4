/*
 * View callback that receives a whole list of M items.
 */
package com.ixvafen.waimai.view;

import com.ixvafen.waimai.base.BaseView;

import java.util.ArrayList;

public interface HisOrderView<M> extends BaseView {

    void Model(ArrayList<M> m);
}
