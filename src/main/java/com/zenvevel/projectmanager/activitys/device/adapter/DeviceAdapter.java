/*
 * Binds each device list row: the device type sets a label, its background and the wording of the
 * person caption, and the other text fields are copied from the entity through
 * StringUtils.formateStr.
 */
package com.zenvevel.projectmanager.activitys.device.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceEntity;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceEntity, BaseViewHolder> {
    public DeviceAdapter(@Nullable List<DeviceEntity> data) {
        super(R.layout.item_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceEntity item) {
        // Type 0 is shown as owned (自有) with a manager caption and a blue background; any other
        // value, not just one, is shown as leased (租赁) with an applicant caption.
        if (item.getDeviceType() == 0) {
            helper.setText(R.id.device_type, "自有");
            helper.setText(R.id.tv_manager1, "管理人：");
            helper.setBackgroundRes(R.id.device_type, R.drawable.shape_0090fb);
        } else {
            helper.setText(R.id.device_type, "租赁");
            helper.setText(R.id.tv_manager1, "申请人：");
            helper.setBackgroundRes(R.id.device_type, R.drawable.shape_fb4f8c);
        }
        // All three parts of the type branch are set on every bind, so a recycled row never keeps
        // the other type's label or color.
        helper.setText(R.id.tv_supplier, StringUtils.formateStr(item.getSupportUnit()));
        helper.setText(R.id.tv_time, StringUtils.formateStr(item.getEntryTime()));
        helper.setText(R.id.tv_person, StringUtils.formateStr(item.getController()));
        helper.setText(R.id.tv_manager, StringUtils.formateStr(item.getManager()));
        helper.setText(R.id.tv_name, StringUtils.formateStr(item.getDeviceName()));


    }
}
