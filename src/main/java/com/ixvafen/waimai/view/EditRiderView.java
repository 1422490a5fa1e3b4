/*
 * Entity view that also receives a UserBean through SuccessBean.
 */
package com.ixvafen.waimai.view;

import com.ixvafen.waimai.beans.UserBean;

public interface EditRiderView<M> extends EntityView<M> {
    void SuccessBean(UserBean userBean);
}
