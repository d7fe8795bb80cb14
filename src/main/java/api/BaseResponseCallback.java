package api;

import models.BaseResponse;

/**
 * Result of an HttpHelper request read as a whole {@link BaseResponse}: onSuccess for code 10000,
 * onFail for any other code except the time-stamp and authorization codes HttpHelper handles.
 */
public interface BaseResponseCallback {
    void onSuccess(BaseResponse response);

    void onFail(BaseResponse response);
}
