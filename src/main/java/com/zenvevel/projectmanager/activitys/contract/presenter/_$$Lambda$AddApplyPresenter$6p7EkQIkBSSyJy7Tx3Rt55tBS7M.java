package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.http.HttpService;

import rx.functions.Func1;

/**
 * A Func1 that holds an HttpService, ten strings and an int. Each call forwards them together with
 * the incoming ResponseEntity to AddApplyPresenter._lambda$add$0.
 */
public final class _$$Lambda$AddApplyPresenter$6p7EkQIkBSSyJy7Tx3Rt55tBS7M implements Func1 {
    private final HttpService f$0;
    private final String f$1;
    private final String f$10;
    private final int f$11;
    private final String f$2;
    private final String f$3;
    private final String f$4;
    private final String f$5;
    private final String f$6;
    private final String f$7;
    private final String f$8;
    private final String f$9;

    /**
     * The constructor fixes the mapping: argN goes to f$N. call passes f$0 through f$11 in that
     * order, whatever order the fields are declared in.
     */
    public _$$Lambda$AddApplyPresenter$6p7EkQIkBSSyJy7Tx3Rt55tBS7M(HttpService service, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, int arg11) {
        this.f$0 = service;
        this.f$1 = arg1;
        this.f$2 = arg2;
        this.f$3 = arg3;
        this.f$4 = arg4;
        this.f$5 = arg5;
        this.f$6 = arg6;
        this.f$7 = arg7;
        this.f$8 = arg8;
        this.f$9 = arg9;
        this.f$10 = arg10;
        this.f$11 = arg11;
    }

    @Override
    public final Object call(Object obj) {
        // The incoming object is cast to ResponseEntity, so any other type throws
        // ClassCastException.
        return this.f$0.addContractApply(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, ((com.zenvevel.projectmanager.entity.ExtList<com.zenvevel.projectmanager.entity.FileInfoEntity>) ((ResponseEntity) obj).getExt()).getList().stream().map(com.zenvevel.projectmanager.entity.FileInfoEntity::getFilePath).collect(java.util.stream.Collectors.joining(",")), "");
    }
}
