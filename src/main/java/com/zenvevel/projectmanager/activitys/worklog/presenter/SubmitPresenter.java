/*
 * Validates a daily work-log form, packs its fields, images and lists into strings, and sends them
 * to the server as a new or edited record, then reports the outcome to the attached SubmitView.
 * submitLog and modifyLog follow the same steps: check the four weather fields in order, cut the
 * wind label, collect images from the RecyclerView through getUploadImages, serialize the three
 * lists with Gson, show loading and subscribe. Both callbacks read mView, which is null-checked
 * because the response may arrive after the view has detached. updataWeather is separate: it
 * attaches a forecast listener to the given WeatherSearch and starts an asynchronous query.
 */
package com.zenvevel.projectmanager.activitys.worklog.presenter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.LuJiEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.QiaoLiangEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.activitys.worklog.view.SubmitView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.google.gson.Gson;

import java.util.List;

public class SubmitPresenter extends BasePresenter<SubmitView> {

    /**
     * The checks stop at the first empty field, so only one prompt shows per call and no request
     * is sent. prodrecord, technical and the image string are optional and are sent as empty text
     * when null or empty.
     */
    public void submitLog(String uid, String pid, String weather, final String wind, String temperaturemin,
                          String temperaturemax, int emergency, String prodrecord, String technical, RecyclerView rv,
                          String phone, List<WorkLogEntity.SuiDao> tunnelList, List<QiaoLiangEntity> qiaoLiangList,
                          List<LuJiEntity> luJiList, String address) {
        if (TextUtils.isEmpty(weather)) {
            mView.showMessage("请选择天气");
        } else if (TextUtils.isEmpty(wind)) {
            mView.showMessage("请选择风力");
        } else if (TextUtils.isEmpty(temperaturemin)) {
            mView.showMessage("请输入最低气温");
        } else if (TextUtils.isEmpty(temperaturemax)) {
            mView.showMessage("请输入最高气温");
        } else {
            // Keeps the text before the first "级": "3级" gives indexOf 1 and windLevel "3". wind
            // must contain that character, because indexOf otherwise returns -1 and substring(0,
            // -1) throws StringIndexOutOfBoundsException.
            String windLevel = wind.substring(0, wind.indexOf("级"));
            String uploadImages = getUploadImages(rv);
            prodrecord = TextUtils.isEmpty(prodrecord) ? "" : prodrecord;
            technical = TextUtils.isEmpty(technical) ? "" : technical;
            uploadImages = TextUtils.isEmpty(uploadImages) ? "" : uploadImages;

            // Gson writes a null list as the text "null" and an empty list as "[]", so each of the
            // three list parameters is always a string.
            String tunnelListStr = new Gson().toJson(tunnelList);
            LogUtils.d(tunnelListStr);
            String qiaoliangStr = new Gson().toJson(qiaoLiangList);
            String luJiStr = new Gson().toJson(luJiList);
            // Loading is shown only after validation passes. Both callbacks hide it again, so
            // every request that starts ends the loading state unless the view has detached.
            mView.showLoading();
            // The subscription is registered in RxApiManager under the tag "submitLog". emergency
            // is sent as its decimal text, so 1 becomes "1".
            RxApiManager.get().add("submitLog", Http.getHttpService()
                    .submitWorkLog(uid, pid, weather, windLevel,
                            temperaturemin, temperaturemax, emergency + "", prodrecord,
                            technical, uploadImages, tunnelListStr, qiaoliangStr, luJiStr, phone, address)
                    .compose(new CommDetailTransformer<>())
                    .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                        @Override
                        public void onNext(Object obj) {
                            if (mView == null) return;
                            mView.hideLoading();
                            mView.submitSuccess(obj);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            if (mView == null) return;
                            mView.hideLoading();
                            // Code 0 goes to the generic error view, code 3 goes to the no-network
                            // view, and any other code shows the exception's own message.
                            if (ex.getCode() == 0) {
                                mView.showError();
                            } else if (ex.getCode() == 3) {
                                mView.showNoNet();
                            } else {
                                mView.showMessage(ex.getMessage());
                            }
                        }
                    }));
        }

    }

    /**
     * Validates fields the same way as submitLog. It also sends the id as text and an empty
     * string as the final argument.
     */
    public void modifyLog(String uid, String pid, String weather, String wind, String minTemp,
                          String maxTemp, int emergency, String prodrecord, String technical, RecyclerView rv,
                          String phone, List<WorkLogEntity.SuiDao> tunnelList, List<QiaoLiangEntity> qiaoLiangList,
                          List<LuJiEntity> luJiList, int id, String address) {
        if (TextUtils.isEmpty(weather)) {
            mView.showMessage("请选择天气");
        } else if (TextUtils.isEmpty(wind)) {
            mView.showMessage("请选择风力");
        } else if (TextUtils.isEmpty(minTemp)) {
            mView.showMessage("请输入最低气温");
        } else if (TextUtils.isEmpty(maxTemp)) {
            mView.showMessage("请输入最高气温");
        } else {
            // This is the same wind cut as in submitLog, with the same requirement that wind
            // contains "级".
            String windLevel = wind.substring(0, wind.indexOf("级"));
            String uploadImages = getUploadImages(rv);
            prodrecord = TextUtils.isEmpty(prodrecord) ? "" : prodrecord;
            technical = TextUtils.isEmpty(technical) ? "" : technical;
            uploadImages = TextUtils.isEmpty(uploadImages) ? "" : uploadImages;

            String tunnelListStr = new Gson().toJson(tunnelList);
            String qiaoliangStr = new Gson().toJson(qiaoLiangList);
            String luJiStr = new Gson().toJson(luJiList);
            mView.showLoading();
            // The request is registered under the same "submitLog" tag that a new submission uses,
            // but it goes through modifyWorkLog.
            RxApiManager.get().add("submitLog", Http.getHttpService()
                    .modifyWorkLog(uid, pid, weather, windLevel,
                            minTemp, maxTemp, emergency + "", prodrecord,
                            technical, uploadImages, tunnelListStr, qiaoliangStr, luJiStr,
                            phone, id + "", address,"")
                    .compose(new CommDetailTransformer<>())
                    .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                        @Override
                        public void onNext(Object obj) {
                            if (mView == null) return;
                            mView.hideLoading();
                            mView.submitSuccess(obj);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            if (mView == null) return;
                            mView.hideLoading();
                            if (ex.getCode() == 0) {
                                mView.showError();
                            } else if (ex.getCode() == 3) {
                                mView.showNoNet();
                            } else {
                                mView.showMessage(ex.getMessage());
                            }
                        }
                    }));

        }

    }

    /**
     * Builds a comma-separated string of JPEG data URIs from the items currently attached to rv.
     * getChildCount counts only attached child views, not the adapter's full item count. With
     * exactly one child the method returns "" without inspecting it. Otherwise each child whose
     * item_control view is VISIBLE contributes one image, taken from its item_image view.
     */
    private String getUploadImages(RecyclerView rv) {
        String uploadImages;
        int count = rv.getChildCount();
        if (count == 1) {
            uploadImages = "";
        } else {
            StringBuilder imageBuffer = new StringBuilder();
            for (int i = 0; i < count; i++) {
                View item = rv.getChildAt(i);
                ImageView ivHead = (ImageView) item.findViewById(R.id.item_image);
                ImageView ivControl = (ImageView) item.findViewById(R.id.item_control);
                if (ivControl.getVisibility() == View.VISIBLE) {
                    // The drawing cache is enabled only long enough to read the rendered bitmap
                    // and is disabled right after, which discards the cached bitmap until the next
                    // call.
                    ivHead.setDrawingCacheEnabled(true);
                    // ConvertUtils compresses the bitmap to JPEG, and Base64 DEFAULT flags then
                    // insert line breaks into long encoded output.
                    String string = Base64.encodeToString(ConvertUtils.bitmap2Bytes(ivHead.getDrawingCache(), Bitmap.CompressFormat.JPEG), Base64.DEFAULT);
                    ivHead.setDrawingCacheEnabled(false);
                    // Each image gets the data-URI prefix, so bytes encoding to "AAA" become
                    // "data:image/jpeg;base64,AAA".
                    string = "data:image/jpeg;base64," + string;
                    // A comma is added before every appended image whose child index i is not 0.
                    // Visible images at children 0 and 1 give "uri0,uri1".
                    if (i == 0) {
                        imageBuffer.append(string);
                    } else {
                        imageBuffer.append("," + string);
                    }
                }
            }
            uploadImages = imageBuffer.toString();
        }
        return uploadImages;
    }


    /**
     * The listener is set before setQuery and searchWeatherAsyn, so the asynchronous result is
     * delivered to it. Live-weather results are ignored, and only the forecast callback updates
     * the view.
     */
    public void updataWeather(WeatherSearchQuery query, WeatherSearch mweatherSearch) {

        mweatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {

            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult arg0,
                                              int rCode) {

            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult,
                                                  int rCode) {
                // The view may have been detached before the result arrives, so the UI update
                // is skipped. Otherwise every branch stops the refresh indicator. Only code
                // 1000 with a non-null forecast updates the weather.
                if (mView == null) return;
                if (rCode == 1000) {
                    if (weatherForecastResult != null && weatherForecastResult.getForecastResult() != null) {
                        LocalWeatherForecast forecastResult = weatherForecastResult.getForecastResult();
                        forecastResult.getWeatherForecast().get(0);
                        mView.stopWeatherRefresh();
                        // The view receives the first entry of the forecast list.
                        mView.setWeather(forecastResult.getWeatherForecast().get(0));
                    } else {
                        mView.stopWeatherRefresh();
                    }
                } else {
                    mView.stopWeatherRefresh();
                }
            }
        });
        mweatherSearch.setQuery(query);
        mweatherSearch.searchWeatherAsyn();

    }


}
