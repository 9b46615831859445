/*
 * Turns the result of an attachment upload into the add-use-money request. The constructor
 * captures every form value once. Each call to call sends those values to addUseMoneyApply, with
 * the uploaded file paths inserted as the twelfth argument, between remark and the two ints. call
 * returns whatever addUseMoneyApply returns, without subscribing to it.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.http.HttpService;

import java.util.stream.Collectors;

import rx.functions.Func1;

/**
 * Carries the arguments of an add request into the Rx chain. For each emitted ResponseEntity it
 * sends them, with the uploaded paths, to addUseMoneyApply, as AddApplyPresenter.add does.
 */
public final class AddApplyFunc implements Func1 {
    private final HttpService service;
    private final String uid;
    private final String objectId;
    private final String aid;
    private final String cause;
    private final String payType;
    private final String payAmount;
    private final String payTime;
    private final String payFor;
    private final String bankNum;
    private final String bankLoc;
    private final String remark;
    private final int atype_c;
    private final int type_1;

    /**
     * Fields are forwarded by position, so this parameter order must match addUseMoneyApply's
     * parameter order.
     */
    public AddApplyFunc(HttpService httpService, String uid, String objectId, String aid, String cause, String payType, String payAmount, String payTime, String payFor, String bankNum, String bankLoc, String remark, int atype_c, int type_1) {
        this.service = httpService;
        this.uid = uid;
        this.objectId = objectId;
        this.aid = aid;
        this.cause = cause;
        this.payType = payType;
        this.payAmount = payAmount;
        this.payTime = payTime;
        this.payFor = payFor;
        this.bankNum = bankNum;
        this.bankLoc = bankLoc;
        this.remark = remark;
        this.atype_c = atype_c;
        this.type_1 = type_1;
    }

    @Override
    public final Object call(Object obj) {
        // The input must be a ResponseEntity whose ext is an ExtList of FileInfoEntity; any other
        // shape fails with ClassCastException, and a null ext or list fails with
        // NullPointerException. Paths are joined with commas, so files at a.jpg and b.jpg give
        // "a.jpg,b.jpg", and an empty list gives an empty string.
        return this.service.addUseMoneyApply(this.uid, this.objectId, this.aid, this.cause, this.payType, this.payAmount, this.payTime, this.payFor, this.bankNum, this.bankLoc, this.remark, ((ExtList<FileInfoEntity>) ((ResponseEntity) obj).getExt()).getList().stream().map(FileInfoEntity::getFilePath).collect(Collectors.joining(",")), this.atype_c, this.type_1);
    }
}
