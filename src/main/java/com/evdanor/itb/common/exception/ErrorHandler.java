/*
 * Turns any Throwable from networking, JSON parsing, local storage or elsewhere into an
 * ApiException that carries an int code and a message, and defines those codes. handleException
 * tests the throwable's type in a fixed order, reads a Retrofit error body with Gson, and unwraps
 * the causes of IOExceptions recursively. getErrorMessageByCode gives text only for migration
 * codes, and parseErrorInfo reads a raw response string. All fields and methods are static.
 */
package com.evdanor.itb.common.exception;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;

import logging.Logger2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

import retrofit2.HttpException;

public class ErrorHandler {

    public static final int REQUEST_SUCCESS = 200;
    public static final int REQUEST_ERROR = 400;
    public static final int REQUEST_NORESPONSE = 100;
    public static final int SERVER_ERROR = 500;
    /**
     * Not final and never assigned in this class, so it keeps Java's default of 0. Throwables that
     * reach the last branch of handleException therefore get code 0.
     */
    public static int UNKNOWN;

    public static final int PARSE_ERROR = 10002;//Data parsing error
    public static final int SQLITE_ERROR = 10001;//Local storage error
    public static final int PARAMS_ERROR = 1003;//App parameter error!
    public static final int QUERY_FAILURE = 1004;//Data query failed

    // code 40000-50000 数据库迁移相关错误
    public static final int MIGRATION_USER_META = 40001;//获取缓存用户的主键id失败
    /**
     * Together with MIGRATION_USER_META above, these fifteen codes run without gaps from 40001 to
     * 40015, and getErrorMessageByCode has a case for each.
     */
    public static final int MIGRATION_USER_FEATURE = 40002;//User Feature迁移失败
    public static final int MIGRATION_USER_PROFILE = 40003;//User Profile迁移失败
    public static final int MIGRATION_UPLOAD_V5 = 40004;//老用户上传v5用户数据库失败
    public static final int MIGRATION_UPLOAD_V5URL = 40005;
    public static final int MIGRATION_UPLOAD_V5V6 = 40006;
    public static final int MIGRATION_UPDATE_USER = 40007;
    public static final int MIGRATION_UPLOAD_V6 = 40008;
    public static final int MIGRATION_PROGRESS = 40009;//progress迁移失败
    public static final int MIGRATION_CHECKS = 40010;//Check迁移失败
    public static final int MIGRATION_NOTES = 40011;//Note迁移失败
    public static final int MIGRATION_ACTIVITYS = 40012;//Activity迁移失败
    public static final int MIGRATION_FOODS = 40013;//Food(Meal和Food)迁移失败
    public static final int MIGRATION_TRACKERITEMS = 40014;//TrackerItem迁移失败
    public static final int MIGRATION_UPLOAD_FAVLIST = 40015;//Favorite list信息上传失败

    /**
     * Checks run top to bottom and the first match wins. Every path except the IOException
     * recursion reaches the two closing log calls.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (e instanceof SocketTimeoutException ||
                e instanceof ConnectException ||
                e instanceof SSLHandshakeException ||
                e instanceof UnknownHostException) { //网络错误
            // All four are IOException subclasses, so they must match here before the final branch
            // would try to unwrap their cause.
            ex = new ApiException(REQUEST_NORESPONSE, "No response!");
        } else if (e instanceof HttpException) { //服务器返回的错误
            HttpException httpException = (HttpException) e;

            ResponseBody body = httpException.response().errorBody();
            if (body != null) {
                ErrorBody errorBody = null;
                try {
                    // Gson returns null for an empty body instead of throwing, which sends control
                    // to the REQUEST_ERROR branch below. Only these two exception types are
                    // caught, and both become a synthetic body with code 400.
                    Object parsed = new Gson().fromJson(body.charStream(), TypeToken.get(ErrorBody.class));
                    // For a non-primitive class, wrap returns the class itself, so this is a plain
                    // cast that lets null through.
                    errorBody = (ErrorBody) Primitives.wrap(ErrorBody.class).cast(parsed);
                } catch (IllegalStateException exception) {
                    errorBody = new ErrorBody(new InnerErrorBody(400, exception.getMessage()));
                } catch (JsonSyntaxException exception) {
                    Logger2.error("ErrorHandler: %s", exception.getLocalizedMessage());
                    Logger2.error("ErrorHandler Message: %s", exception.getMessage());
                    if (exception.getCause() != null) {
                        Logger2.error("ErrorHandler Cause: %s", exception.getCause().getMessage());
                    }
                    errorBody = new ErrorBody(new InnerErrorBody(400, "Connection Unstable"));
                }
                // When the error object is present, its code is kept: a body code of 401 stays 401
                // with the server's text, and 403 stays 403 with the fixed text.
                if (errorBody != null && errorBody.getError() != null) {
                    //最原始服务端错误返回值处理
                    String msg403 = "Server data error";
                    // A 403 code in the body is shown as "Server data error" instead of the
                    // server's own message. Any other code keeps the server's message. The parsed
                    // body contains an error object here.
                    ex = new ApiException(errorBody.getError().getCode(),
                            errorBody.getError().getCode() == 403 ? msg403 : errorBody.getError().getMessage());
                } else { //最最原始服务端错误返回值处理
                    // The code is REQUEST_ERROR whatever the HTTP status, which is consulted only
                    // for 403. An empty 403 gives 400 with "Server data error"; an empty 500 gives
                    // 400 with the exception's message.
                    ex = new ApiException(REQUEST_ERROR,
                            httpException.code() == 403 ? "Server data error" : e.getLocalizedMessage());
                }
                Logger2.error("ErrorHandler1: %s", e.getLocalizedMessage());
            } else {
                Logger2.error("ErrorHandler2: %s", e.getLocalizedMessage());
                ex = new ApiException(REQUEST_ERROR, e.getMessage());
            }
        } else if (e instanceof JsonParseException) { //数据解析异常
            // JsonSyntaxException is a subclass, so it lands here when thrown directly rather than
            // while parsing an error body above.
            ex = new ApiException(PARSE_ERROR, "Server data error!");
        } else if (e instanceof SQLiteDiskIOException || e instanceof SQLiteFullException) {
            ex = new ApiException(SQLITE_ERROR, "Local storage error!");
        } else if (e instanceof NullPointerException) {
            ex = new ApiException(PARAMS_ERROR, "App parameter error!");
        } else { //最底层处理
            // Unwraps one level and starts over, so an IOException wrapping a
            // SocketTimeoutException returns 100 with "No response!". The recursive call logs for
            // itself. An IOException without a cause becomes UNKNOWN.
            if (e instanceof IOException && e.getCause() != null) {
                return handleException(e.getCause());
            }
            Logger2.printThrowable(e);
            Logger2.recordThrowable(e);
            // Only this branch records the throwable and attaches it to the ApiException.
            ex = new ApiException(UNKNOWN, "Unknown error!", e);
        }
        if (e.getCause() != null) {
            Logger2.error("ErrorHandler3: %s", e.getCause().getLocalizedMessage());
        }
        Logger2.error("ErrorHandler4: %s", e.getLocalizedMessage());

        return ex;
    }

    /**
     * Any code outside the migration range, such as 200 or 10002, returns the empty string set
     * before the switch.
     */
    public static String getErrorMessageByCode(int code) {
        String errorMsg = "";
        switch (code) {
            case MIGRATION_UPLOAD_V5:
                errorMsg = "Post v5 database failure!";
                break;
            case MIGRATION_UPLOAD_V5URL:
                errorMsg = "Upload v5 url failure!";
                break;
            case MIGRATION_UPLOAD_V5V6:
                errorMsg = "Upload v5 and v6 url failure!";
                break;
            case MIGRATION_UPDATE_USER:
                errorMsg = "Update user info failure!";
                break;
            case MIGRATION_UPLOAD_V6:
                errorMsg = "Post v6 database failure!";
                break;
            case MIGRATION_USER_PROFILE:
                errorMsg = "Post user profile failure!";
                break;
            case MIGRATION_PROGRESS:
                errorMsg = "Migrate progress data failure!";
                break;
            case MIGRATION_CHECKS:
                errorMsg = "Migrate checks data failure!";
                break;
            case MIGRATION_NOTES:
                errorMsg = "Migrate notes data failure!";
                break;
            case MIGRATION_ACTIVITYS:
                errorMsg = "Migrate activities data failure!";
                break;
            case MIGRATION_FOODS:
                errorMsg = "Migrate foods data failure!";
                break;
            case MIGRATION_TRACKERITEMS:
                errorMsg = "Migrate TrackerItem data failure!";
                break;
            case MIGRATION_USER_FEATURE:
                errorMsg = "Get user feature failure!";
                break;
            case MIGRATION_UPLOAD_FAVLIST:
                errorMsg = "Upload v5 favList failure!";
                break;
            case MIGRATION_USER_META:
                errorMsg = "Get user id failure!";
                break;

        }
        return errorMsg;
    }

    /**
     * Returns null when parsing yields no ErrorBody; otherwise returns the server's code and
     * message. A parsed response without an error object also gives null.
     */
    @Nullable
    public static ApiException parseErrorInfo(String responseBody) {

        // Gson returns null for a null or empty string, which yields null here. Malformed JSON
        // throws JsonSyntaxException, which is not caught and reaches the caller.
        ErrorBody baseErrorInfo = new Gson().fromJson(responseBody, ErrorBody.class);

        if (baseErrorInfo != null && baseErrorInfo.getError() != null) {
            return new ApiException(baseErrorInfo.getError().getCode(), baseErrorInfo.getError().getMessage());
        }
        return null;
    }
}
