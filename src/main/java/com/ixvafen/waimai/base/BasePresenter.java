/*
 * Holds a view reference of type V that subclasses use after attachView sets it.
 */
package com.ixvafen.waimai.base;

public abstract class BasePresenter<V>
{

    protected V view;

    public void attachView(V view)
    {
        this.view = view;
    }
}
