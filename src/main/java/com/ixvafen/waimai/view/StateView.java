/*
 * View callbacks signalling a verification step and a success result.
 */
package com.ixvafen.waimai.view;

import com.ixvafen.waimai.base.BaseView;

public interface StateView extends BaseView {
    void verification();

    void success();
}
