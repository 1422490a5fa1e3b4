/*
 * Declares a presenter bound to an EntityView of WebBean that adds no methods of its own.
 */
package com.ixvafen.waimai.presenter;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.WebBean;
import com.ixvafen.waimai.view.EntityView;

public class WebUrlPresenter extends BasePresenter<EntityView<WebBean>> {
}
