package com.fenvera.commonlibrary.base;

/**
 * View side of a screen contract. T names the contract's presenter; the setter takes Object, as
 * every view implements it so.
 */
public interface BaseView<T> {
    void setPresenter(Object presenter);
}
