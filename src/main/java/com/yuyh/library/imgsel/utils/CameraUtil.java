/*
 * Wraps Camera2 lookups in static helpers that turn a CameraAccessException into a null result, so
 * callers test for null instead of catching. getFrontCarmera chains them: it asks the package
 * manager for any camera, gets the CameraManager, lists the camera ids, and reads each id's
 * characteristics until getCameraOrientation reports a front lens. It returns null if any step
 * fails or no front camera exists. The level and facing helpers return -1 when the characteristic
 * is missing.
 */
package com.yuyh.library.imgsel.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.support.annotation.NonNull;

/**
 * Camera2API 兼容类
 */
public class CameraUtil {

    /**
     * 검사 카메라 하드웨어 刀 가능
     */
    public static boolean hasCamera(Context context) {
        // FEATURE_CAMERA_ANY counts front, back or external cameras, so this passes even when the
        // device has no back camera.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }


    public static CameraManager getCameraManager(@NonNull Context context) {
        return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public static String[] getCameraIdList(CameraManager manager) {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
        }
        // A failure gives null rather than an empty array, so callers can tell an access error
        // apart from a device with no cameras.
        return null;
    }

    public static CameraCharacteristics getCameraCharacteristics(
            CameraManager manager,
            String cameraId) {
        try {
            return manager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
        }
        return null;
    }

    /**
     * Get supported hardware level of the device.
     * 하드웨어 지원 정도
     * @return the hardware level, or -1 if unknown
     */
    public static int isHardwareSupported(@NonNull CameraCharacteristics characteristics){
        // The key can be absent, so the boxed value is null-checked before the switch unboxes it.
        Integer supportLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (supportLevel == null){
            return -1;
        }
        // Both the listed levels and any other value fall through to the same return, so the
        // result is always the raw level or -1.
        switch (supportLevel){
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                return supportLevel;
        }
        return supportLevel;
    }


    /**
     * 获取摄像头方向
     * @return
     * 前1 后0
     */
    public static int getCameraOrientation(@NonNull CameraCharacteristics characteristics){
        Integer cameraOrientation = characteristics.get(CameraCharacteristics.LENS_FACING);
        if (cameraOrientation == null) {
            return -1;
        }
        // Front maps to 1 and back to 0, while any other facing, such as an external lens, is
        // returned as its raw framework value.
        if (cameraOrientation == CameraCharacteristics.LENS_FACING_FRONT) {
            return 1;//前置摄像头
        } else if (cameraOrientation == CameraCharacteristics.LENS_FACING_BACK) {
            return 0;  //后置摄像头
        }
        return cameraOrientation;
    }

    /**
     * 获取前置摄像头的id
     */
    public static String getFrontCarmera(@NonNull Context context){
        if(!hasCamera(context)){
            return null;
        }
        CameraManager cameraManager = getCameraManager(context);
        if(cameraManager == null){
            return null;
        }
        String[] cameraIds = getCameraIdList(cameraManager);
        if(cameraIds == null){
            return null;
        }

        // Ids whose characteristics cannot be read are skipped, and the first front-facing id in
        // list order is returned.
        for (String cameraId :cameraIds) {
            CameraCharacteristics characteristics = getCameraCharacteristics(cameraManager, cameraId);
            if(characteristics != null){
                int t = getCameraOrientation(characteristics);
                if(t == 1){ //获取前置摄像头
                    return cameraId;
                }
            }
        }
        return null;
    }
}
