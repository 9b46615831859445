package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.zenvevel.projectmanager.http.HttpService;

import rx.functions.Func1;

/**
 * Same arguments as UseMoneyAddPayApprovalFunc, but the input is a String, and it forwards to
 * UseMoneyAddPresenter._lambda$getAddPayApprovalNew$0.
 */
public final class UseMoneyAddPayApprovalNewFunc implements Func1 {
    private final HttpService service;
    private final String value1;
    private final int intValue1;
    private final int intValue2;
    private final String value2;
    private final String value3;
    private final String value4;
    private final String value5;
    private final int intValue3;
    private final int intValue4;
    private final String value6;
    private final String value7;
    private final String value8;

    /**
     * The parameter order must match the static method's parameters, since the values are
     * forwarded by position.
     */
    public UseMoneyAddPayApprovalNewFunc(HttpService httpService, String value1, int intValue1, int intValue2, String value2, String value3, String value4, String value5, int intValue3, int intValue4, String value6, String value7, String value8) {
        this.service = httpService;
        this.value1 = value1;
        this.intValue1 = intValue1;
        this.intValue2 = intValue2;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.intValue3 = intValue3;
        this.intValue4 = intValue4;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
    }

    @Override
    public final Object call(Object obj) {
        // The input is cast to String, so an upstream emitting any other type fails here with
        // ClassCastException.
        return this.service.getAddPayApproval(com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value1), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.intValue1 + ""), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.intValue2 + ""), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value2), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value3), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value4), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value5), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody("" + this.intValue3), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody("" + this.intValue4), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value6), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody((String) obj), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value7), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value8));
    }
}
