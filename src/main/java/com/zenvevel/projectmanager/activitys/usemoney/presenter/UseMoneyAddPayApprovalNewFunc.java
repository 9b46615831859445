/*
 * Sends the pay-approval request for an attachment string that is already built. The constructor
 * stores the form values, and call passes each of them, plus the incoming String, through
 * RequestBodyUtils.toRequestBody and hands the thirteen parts to getAddPayApproval. No upload
 * result is read here, so the step before it in the chain must emit that String.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.uitls.RequestBodyUtils;

import rx.functions.Func1;

/**
 * Same arguments as UseMoneyAddPayApprovalFunc, but the input is a String: the attachment
 * string that UseMoneyAddPresenter.getAddPayApprovalNew sends as pic.
 */
public final class UseMoneyAddPayApprovalNewFunc implements Func1 {
    private final HttpService service;
    private final String uid;
    /**
     * Kept as ints and converted to text by string concatenation each time call runs.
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
     * The parameter order must match getAddPayApproval's parts, since the values are forwarded
     * by position.
     */
    public UseMoneyAddPayApprovalNewFunc(HttpService httpService, String uid, int aid, int objectId, String cause, String payCompany, String payAmount, String payTime, int atype_c, int type_1, String remark, String payData, String principal) {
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
        // The input is cast straight to String and sent as the eleventh part, between remark and
        // payData; any other type throws ClassCastException. The ints are sent as their decimal
        // text, so atype_c 2 becomes "2".
        return this.service.getAddPayApproval(RequestBodyUtils.toRequestBody(this.uid), RequestBodyUtils.toRequestBody(this.aid + ""), RequestBodyUtils.toRequestBody(this.objectId + ""), RequestBodyUtils.toRequestBody(this.cause), RequestBodyUtils.toRequestBody(this.payCompany), RequestBodyUtils.toRequestBody(this.payAmount), RequestBodyUtils.toRequestBody(this.payTime), RequestBodyUtils.toRequestBody("" + this.atype_c), RequestBodyUtils.toRequestBody("" + this.type_1), RequestBodyUtils.toRequestBody(this.remark), RequestBodyUtils.toRequestBody((String) obj), RequestBodyUtils.toRequestBody(this.payData), RequestBodyUtils.toRequestBody(this.principal));
    }
}
