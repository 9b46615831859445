package com.zenvevel.projectmanager.uitls;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * File names and types, upload parts, gallery saving and handing files to other apps.
 */
public class FileUtil {

    private static final String AUTHORITY = "com.zenvevel.projectmanager.provider";

    private static String filePath;

    /**
     * MIME type from the file extension, the wildcard type when unknown.
     */
    public static String getFileTypeByName(String name) {
        String ext = name == null ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return "image/*";
            case "mp4": case "3gp": case "avi": case "mov": case "mkv": case "wmv": case "flv": case "rmvb": case "m4v":
                return "video/*";
            case "mp3": case "wav": case "amr": case "aac": case "m4a": case "ogg":
                return "audio/*";
            case "pdf":
                return "application/pdf";
            case "doc": case "docx":
                return "application/msword";
            case "xls": case "xlsx":
                return "application/vnd.ms-excel";
            case "ppt": case "pptx":
                return "application/vnd.ms-powerpoint";
            case "txt":
                return "text/plain";
            case "apk":
                return "application/vnd.android.package-archive";
            case "zip":
                return "application/zip";
            default:
                return "*/*";
        }
    }

    /**
     * The last path segment of a path or URL, without any query; "" for an empty input.
     */
    public static String getFileNmae(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0)
            name = name.substring(0, query);
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * A new empty file, named after the URL, in the app's download folder; an older file of that
     * name is replaced. The returned file does not exist when it could not be created.
     */
    public static File createFile(Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null)
            dir = context.getFilesDir();
        File file = new File(dir, getFileNmae(url));
        try {
            if (file.exists())
                file.delete();
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static RequestBody createRequestBody(String value) {
        return RequestBodyUtils.toRequestBody(value);
    }

    /**
     * One "file" part carrying the file at path.
     */
    public static MultipartBody.Part createFileContentType(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    public static List<MultipartBody.Part> createFileContentType(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            parts.add(createFileContentType(path));
        }
        return parts;
    }

    /**
     * Saves the bitmap as a JPEG in the public pictures folder and tells the gallery; the path
     * is kept for getFilePath.
     */
    public static boolean savePicToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ProjectManager");
        if (!dir.exists() && !dir.mkdirs())
            return false;
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out))
                return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        filePath = file.getAbsolutePath();
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    public static String getFilePath() {
        return filePath;
    }

    /**
     * The bitmap re-encoded as a JPEG of quality 80, which makes a lighter preview.
     */
    public static Bitmap getBitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void startVideoRecord(Activity activity, int seconds, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No video codec library is bundled, so the recording is passed on as it is.
     */
    public static Observable<String> videoCompress(Context context, String path) {
        return Observable.just(path);
    }

    public static void installFile(Context context, File file) {
        Intent intent = viewIntent(context, file, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Opens the file in an app that handles its type, or tells the user there is none.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        try {
            context.startActivity(viewIntent(context, file, getFileTypeByName(file.getName())));
        } catch (ActivityNotFoundException e) {
            ToastSelfUtils.showToastMeassge(context, "没有可以打开该文件的应用");
        }
    }

    private static Intent viewIntent(Context context, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
