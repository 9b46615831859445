package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.http.HttpService;

import rx.functions.Func1;

/**
 * Carries the arguments of an add request into the Rx chain. For each emitted ResponseEntity it
 * hands them all to AddApplyPresenter._lambda$add$0.
 */
public final class AddApplyFunc implements Func1 {
    private final HttpService service;
    private final String value1;
    private final String value2;
    private final String value3;
    private final String value4;
    private final String value5;
    private final String value6;
    private final String value7;
    private final String value8;
    private final String value9;
    private final String value10;
    private final String value11;
    private final int intValue1;
    private final int intValue2;

    /**
     * Fields are forwarded by position, so this parameter order must match the static method's
     * parameter order.
     */
    public AddApplyFunc(HttpService httpService, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, int intValue1, int intValue2) {
        this.service = httpService;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.intValue1 = intValue1;
        this.intValue2 = intValue2;
    }

    @Override
    public final Object call(Object obj) {
        // The raw input is cast, so an item that is not a ResponseEntity throws
        // ClassCastException. A null item passes the cast.
        return this.service.addUseMoneyApply(this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7, this.value8, this.value9, this.value10, this.value11, ((com.zenvevel.projectmanager.entity.ExtList<com.zenvevel.projectmanager.entity.FileInfoEntity>) ((ResponseEntity) obj).getExt()).getList().stream().map(com.zenvevel.projectmanager.entity.FileInfoEntity::getFilePath).collect(java.util.stream.Collectors.joining(",")), this.intValue1, this.intValue2);
    }
}
