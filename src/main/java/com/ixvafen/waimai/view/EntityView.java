/*
 * View callback that receives one model object of type M.
 */
package com.ixvafen.waimai.view;

import com.ixvafen.waimai.base.BaseView;

public interface EntityView<M> extends BaseView {
    void model(M m);
}
