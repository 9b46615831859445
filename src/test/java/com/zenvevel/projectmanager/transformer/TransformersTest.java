/*
 * Checks, under Robolectric, what reaches a subscriber once server answers and request failures
 * pass through CommDetailTransformer, OATransformer and CommonSubscriber. The subscriber should
 * get either the payload or an ApiException with the code the tests expect. Each case parses JSON
 * with Gson into the wrapper type, wraps it in Observable.just, composes a transformer and hands
 * the chain to run. run stores whatever the subscriber receives in the shared outcome slot and
 * waits until that slot is filled. Because the slot is shared across calls within a test, every
 * caller clears it before calling run.
 */
package com.zenvevel.projectmanager.transformer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.oa.OAResponse;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The transformers, ExceptionEngine and CommonSubscriber turning answers and failures into codes. */
@RunWith(RobolectricTestRunner.class)
public class TransformersTest {

    /**
     * Holds either the value from onNext or the ApiException from onError. Null means nothing has
     * arrived yet, and run's wait depends on that. JUnit builds a fresh instance for each test, so
     * every test method starts with null here.
     */
    private final Object[] outcome = new Object[1];

    /**
     * Subscribes a CommonSubscriber built on the application context and returns whatever it
     * received. The caller must set outcome[0] to null first, or the wait ends at once and returns
     * the previous result.
     */
    private <T> Object run(Observable<T> observable) {
        observable.subscribe(new CommonSubscriber<T>(PmApplication.getmContext()) {
            @Override
            public void onNext(T t) {
                outcome[0] = t;
            }

            @Override
            protected void onError(ApiException e) {
                outcome[0] = e;
            }
        });
        // Waits until onNext or onError has stored something, so run works whether the chain
        // delivers at once or later.
        TestServer.await(() -> outcome[0] != null);
        return outcome[0];
    }

    /**
     * The Type must carry the generic argument, which is why callers pass a TypeToken. Gson then
     * builds ext as a String, and the JSON text "null" yields a null result.
     */
    private static <T> T parse(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    private Object detail(String json) {
        outcome[0] = null;
        // The anonymous TypeToken subclass keeps BaseDetailResult<String> after erasure so Gson
        // can read it.
        BaseDetailResult<String> result = parse(json, new TypeToken<BaseDetailResult<String>>() {
        }.getType());
        return run(Observable.just(result).compose(new CommDetailTransformer<String>()));
    }

    private Object oa(String json) {
        outcome[0] = null;
        OAResponse<String> response = parse(json, new TypeToken<OAResponse<String>>() {
        }.getType());
        return run(Observable.just(response).compose(new OATransformer<String>()));
    }

    @Test
    public void detailAnswersBecomeTheirExtOrTheServersMessage() {
        // A true state gives ext itself. A false state gives code 1 with the server's msg, and a
        // null body gives code 1004.
        assertEquals("ok", detail("{\"state\":true,\"msg\":\"\",\"ext\":\"ok\"}"));
        ApiException refused = (ApiException) detail("{\"state\":false,\"msg\":\"验证码错误\"}");
        assertEquals(1, refused.getCode());
        assertEquals("验证码错误", refused.getMessage());
        ApiException empty = (ApiException) detail("null");
        assertEquals(1004, empty.getCode());
    }

    @Test
    public void oaStatesMapToTheirCodesAndState5DropsTheOaUser() {
        // Seeds an OA user id in the shared preferences so the state 5 case can show that it is
        // removed.
        PmApplication.getSpUtils().putString("oauserid", "oa-1");
        assertEquals("ok", oa("{\"state\":0,\"message\":\"\",\"ext\":\"ok\"}"));
        // Example: state 0 passes ext through, state 3 becomes code 2001, and state 5 becomes 2002
        // carrying the server's message.
        assertEquals(2001, ((ApiException) oa("{\"state\":3,\"message\":\"参数错误\"}")).getCode());
        ApiException expired = (ApiException) oa("{\"state\":5,\"message\":\"登录过期\"}");
        assertEquals(2002, expired.getCode());
        assertEquals("登录过期", expired.getMessage());
        assertFalse(PmApplication.getSpUtils().contains("oauserid"));
    }

    @Test
    public void failuresOfTheRequestItselfGetTheCodesThePresentersSwitchOn() {
        // A 404 with an empty text body is enough for Retrofit to build the HttpException used
        // below.
        Response<Object> notFound = Response.error(404, ResponseBody.create(MediaType.get("text/plain"), ""));
        Object[][] cases = {
                {new ConnectException("refused"), 3},
                {new HttpException(notFound), 0},
                {new JsonParseException("bad"), 0},
        };
        for (Object[] c : cases) {
            outcome[0] = null;
            // Observable.error skips the body checks, so these cases exercise only the
            // transformer's error conversion.
            ApiException e = (ApiException) run(Observable.<BaseDetailResult<Object>>error((Throwable) c[0])
                    .compose(new CommDetailTransformer<Object>()));
            // String.valueOf(c[0]) names the throwable in the assertion message, so a failure
            // shows which case broke.
            assertEquals(String.valueOf(c[0]), c[1], e.getCode());
        }
    }

    @Test
    public void commonSubscriberConvertsAFailureThatNoTransformerSaw() {
        // No transformer is composed here, so CommonSubscriber itself must wrap the
        // IllegalStateException as code 0 with the unknown-error text.
        ApiException e = (ApiException) run(Observable.error(new IllegalStateException("odd")));
        assertEquals(0, e.getCode());
        assertEquals("未知错误", e.getMessage());
    }
}
