package api;

import models.BaseResponse;

/**
 * Result of an HttpHelper request read as a whole {@link BaseResponse}: onSuccess for code 10000,
 * onFail for any other code except the authorization code HttpHelper handles (for the time-stamp
 * code HttpHelper first corrects its clock offset), and for an answer that cannot be read.
 */
public interface BaseResponseCallback {
    void onSuccess(BaseResponse response);

    void onFail(BaseResponse response);
}
