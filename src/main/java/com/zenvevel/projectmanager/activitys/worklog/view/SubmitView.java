/*
 * Callbacks a submit screen implements: a successful submission, a day's weather forecast, ending
 * the weather refresh, and messages.
 */
package com.zenvevel.projectmanager.activitys.worklog.view;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.zenvevel.projectmanager.base.BaseView;

public interface SubmitView extends BaseView {
    void submitSuccess(Object obj);

    void setWeather(LocalDayWeatherForecast weather);

    void stopWeatherRefresh();

    void showMessage(String msg);
}
