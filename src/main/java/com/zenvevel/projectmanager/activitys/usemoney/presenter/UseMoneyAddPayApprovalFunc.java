package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.http.HttpService;

import rx.functions.Func1;

/**
 * Holds the arguments of a pay-approval add request. For each emitted ResponseEntity it passes
 * them to UseMoneyAddPresenter._lambda$getAddPayApproval$1.
 */
public final class UseMoneyAddPayApprovalFunc implements Func1 {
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
     * Strings and ints alternate in this order, and it must match the static method's parameters
     * exactly.
     */
    public UseMoneyAddPayApprovalFunc(HttpService httpService, String value1, int intValue1, int intValue2, String value2, String value3, String value4, String value5, int intValue3, int intValue4, String value6, String value7, String value8) {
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
        // Any input that is not a ResponseEntity throws ClassCastException here.
        return this.service.getAddPayApproval(com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value1), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.intValue1 + ""), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.intValue2 + ""), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value2), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value3), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value4), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value5), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody("" + this.intValue3), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody("" + this.intValue4), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value6), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(((com.zenvevel.projectmanager.entity.ExtList<com.zenvevel.projectmanager.entity.FileInfoEntity>) ((ResponseEntity) obj).getExt()).getList().stream().map(com.zenvevel.projectmanager.entity.FileInfoEntity::getFilePath).collect(java.util.stream.Collectors.joining(","))), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value7), com.zenvevel.projectmanager.uitls.RequestBodyUtils.toRequestBody(this.value8));
    }
}
