/*
 * Screen-state callbacks a presenter calls to show loading, content, empty, error or no-network
 * views.
 */
package com.zenvevel.projectmanager.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void showNoNet();
}
