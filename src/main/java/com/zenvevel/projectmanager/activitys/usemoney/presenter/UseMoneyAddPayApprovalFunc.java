/*
 * Builds the multipart pay-approval request from an upload result. The constructor stores the form
 * values. call passes each of them, plus the comma-joined upload paths, through
 * RequestBodyUtils.toRequestBody and hands all thirteen parts to getAddPayApproval. Each call
 * builds a fresh set of parts from the same stored values.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;

import java.util.stream.Collectors;

import rx.functions.Func1;

/**
 * Holds the arguments of a pay-approval add request. For each emitted ResponseEntity it sends
 * them, with the uploaded paths as pic, to getAddPayApproval, as UseMoneyAddPresenter does.
 */
public final class UseMoneyAddPayApprovalFunc implements Func1 {
    private final HttpService service;
    private final String uid;
    /**
     * aid and objectId are kept as ints and turned into text only when call builds the parts.
     */
    private final int aid;
    private final int objectId;
    private final String cause;
    private final String payCompany;
    private final String payAmount;
    private final String payTime;
    private final int atype_c;
    private final int type_1;
    private final String remark;
    private final String payData;
    private final String principal;

    /**
     * Strings and ints alternate in this order, and it must match getAddPayApproval's parts
     * exactly.
     */
    public UseMoneyAddPayApprovalFunc(HttpService httpService, String uid, int aid, int objectId, String cause, String payCompany, String payAmount, String payTime, int atype_c, int type_1, String remark, String payData, String principal) {
        this.service = httpService;
        this.uid = uid;
        this.aid = aid;
        this.objectId = objectId;
        this.cause = cause;
        this.payCompany = payCompany;
        this.payAmount = payAmount;
        this.payTime = payTime;
        this.atype_c = atype_c;
        this.type_1 = type_1;
        this.remark = remark;
        this.payData = payData;
        this.principal = principal;
    }

    @Override
    public final Object call(Object obj) {
        // Ints become text by string concatenation, so aid 7 is sent as "7". The joined paths go
        // in the eleventh part, after remark and before payData. The input must be a
        // ResponseEntity whose ext is an ExtList of FileInfoEntity, or the casts throw
        // ClassCastException. Two files at a.jpg and b.jpg give "a.jpg,b.jpg".
        return this.service.getAddPayApproval(RequestBodyUtils.toRequestBody(this.uid), RequestBodyUtils.toRequestBody(this.aid + ""), RequestBodyUtils.toRequestBody(this.objectId + ""), RequestBodyUtils.toRequestBody(this.cause), RequestBodyUtils.toRequestBody(this.payCompany), RequestBodyUtils.toRequestBody(this.payAmount), RequestBodyUtils.toRequestBody(this.payTime), RequestBodyUtils.toRequestBody("" + this.atype_c), RequestBodyUtils.toRequestBody("" + this.type_1), RequestBodyUtils.toRequestBody(this.remark), RequestBodyUtils.toRequestBody(((ExtList<FileInfoEntity>) ((ResponseEntity) obj).getExt()).getList().stream().map(FileInfoEntity::getFilePath).collect(Collectors.joining(","))), RequestBodyUtils.toRequestBody(this.payData), RequestBodyUtils.toRequestBody(this.principal));
    }
}
