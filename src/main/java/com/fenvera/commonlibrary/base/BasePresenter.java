package com.fenvera.commonlibrary.base;

/** Presenter side of a screen contract. */
public interface BasePresenter {
    void start();
}
