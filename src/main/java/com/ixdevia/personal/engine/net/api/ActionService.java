/*
 * Declares the event-registration calls. Retrofit turns each one into a cold Observable that sends
 * its request only on subscription. RetrofitManager's converter unwraps the server envelope, so
 * each Observable emits just the data part, and a non-SUCCESS code or network failure arrives as
 * onError, which BaseObserver maps to onFail. Request bodies are serialized by the plain Gson
 * converter, because DataConverterFactory only handles response bodies. Callers can compose
 * RxScheduler.observeOnMainThread and bindLifecycle to answer on the main thread and stop when the
 * screen is destroyed.
 */
package com.ixdevia.personal.engine.net.api;

import com.ixdevia.personal.engine.net.bean.ActionApplyInfo;
import com.ixdevia.personal.engine.net.bean.ActionPayInfo;
import com.ixdevia.personal.engine.net.bean.ActionSignList;
import com.ixdevia.personal.engine.net.bean.ActionSuccessMessage;
import com.ixdevia.personal.engine.net.bean.HotelDetail;
import com.ixdevia.personal.engine.net.bean.HotelRoom;
import com.ixdevia.personal.engine.net.bean.MineActionList;
import com.ixdevia.personal.engine.net.bean.SubmitInfoResult;
import com.ixdevia.personal.engine.net.bean.UserActionDetail;
import com.ixdevia.personal.engine.net.bean.body.ActionBaseInfoBody;
import com.ixdevia.personal.engine.net.bean.body.ActionBillInfoBody;
import com.ixdevia.personal.engine.net.bean.body.ActionPayInfoBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 活动报名接口 (event registration, payment, invoice, check-in), used through
 * RetrofitManager.build().create(ActionService.class). Each Observable carries the bean itself.
 * <pre>
 * GET  activity/get_activity_apply_info       activity_id                           ActionApplyInfo
 * GET  activity/get_activity_hotel_list       activity_id                           List&lt;HotelDetail&gt;
 * GET  activity/get_activity_hotel_room_list  hotel_id, date_check_in, date_check_out  List&lt;HotelRoom&gt;
 * POST activity/submit_activity_base_info     JSON ActionBaseInfoBody               SubmitInfoResult
 * GET  activity/get_activity_hotel_detail     hotel_id (no Authorization)           HotelDetail
 * GET  activity/get_activity_pay_info         activity_id                           ActionPayInfo
 * POST activity/submit_activity_pay_info      JSON ActionPayInfoBody                Object
 * GET  activity/get_activity_invoice_info     activity_id                           ActionBillInfoBody
 * POST activity/submit_activity_invoice_info  JSON ActionBillInfoBody               Object
 * GET  activity/get_activity_success_message  activity_id                           ActionSuccessMessage
 * GET  activity/get_my_activity_list          activity_apply_status_id, page_index, page_size  MineActionList
 * GET  activity/get_my_activity_detail        activity_id                           UserActionDetail
 * POST activity/user_submit_activity_invoice_image  JSON {apply_id, invoice_image_path}  Object
 * POST activity/user_edit_activity_info       JSON {apply_id, name, gender, school_name, major,
 *                                             company_name, position, department, phone, mobile, email}  Object
 * GET  activity/get_sign_list                 page_index, page_size                 ActionSignList
 * POST activity/activity_check_in             JSON {apply_id}                       Object
 * POST activity/activity_sign_in              JSON {apply_id, meeting_place_id}     Object
 * </pre>
 * All but get_activity_hotel_detail send the user token as the Authorization header.
 */
public interface ActionService {

    /**
     * The token goes out as the Authorization header exactly as passed. Retrofit omits a header
     * whose value is null rather than sending an empty one.
     */
    @GET("activity/get_activity_apply_info")
    Observable<ActionApplyInfo> get_activity_apply_info(@Query("activity_id") int activity_id,
                                                        @Header("Authorization") String token);

    /**
     * When the server sends no data, the converter returns an empty list rather than null, so
     * callers can iterate without a check.
     */
    @GET("activity/get_activity_hotel_list")
    Observable<List<HotelDetail>> get_activity_hotel_list(@Query("activity_id") int activity_id,
                                                          @Header("Authorization") String token);

    /**
     * Both dates are sent verbatim as query strings. The converter does not check their format.
     */
    @GET("activity/get_activity_hotel_room_list")
    Observable<List<HotelRoom>> get_activity_hotel_room_list(@Query("hotel_id") int hotel_id,
                                                             @Query("date_check_in") String date_check_in,
                                                             @Query("date_check_out") String date_check_out,
                                                             @Header("Authorization") String token);

    /**
     * The body is written to JSON by Gson, using ActionBaseInfoBody's field names as keys.
     */
    @POST("activity/submit_activity_base_info")
    Observable<SubmitInfoResult> submit_activity_base_info(@Body ActionBaseInfoBody body,
                                                           @Header("Authorization") String token);

    /**
     * The only call without a token, so it can be made before login.
     */
    @GET("activity/get_activity_hotel_detail")
    Observable<HotelDetail> get_activity_hotel_detail(@Query("hotel_id") int hotel_id);

    /**
     * Fetches the payment details for the activity whose id is given in the query.
     */
    @GET("activity/get_activity_pay_info")
    Observable<ActionPayInfo> get_activity_pay_info(@Query("activity_id") int activity_id,
                                                    @Header("Authorization") String token);

    /**
     * Object as the result type means any data parses, and missing data yields an empty map, so a
     * caller only learns that the code was SUCCESS.
     */
    @POST("activity/submit_activity_pay_info")
    Observable<Object> submit_activity_pay_info(@Body ActionPayInfoBody body,
                                                @Header("Authorization") String token);

    /**
     * Returns the same type that submit_activity_invoice_info posts, so a fetched record can be
     * edited and sent back unchanged in shape.
     */
    @GET("activity/get_activity_invoice_info")
    Observable<ActionBillInfoBody> get_activity_invoice_info(@Query("activity_id") int activity_id,
                                                             @Header("Authorization") String token);

    /**
     * As with the other Object-typed calls, success is signalled by onNext and the content is not
     * used.
     */
    @POST("activity/submit_activity_invoice_info")
    Observable<Object> submit_activity_invoice_info(@Body ActionBillInfoBody body,
                                                    @Header("Authorization") String token);

    /**
     * Shown after a successful registration, keyed by the same activity_id as the other activity
     * calls.
     */
    @GET("activity/get_activity_success_message")
    Observable<ActionSuccessMessage> get_activity_success_message(@Query("activity_id") int activity_id,
                                                                  @Header("Authorization") String token);

    /**
     * status 1 lists registrations whose sign-up is open, 2 those whose sign-up has ended.
     */
    @GET("activity/get_my_activity_list")
    Observable<MineActionList> get_my_activity_list(@Query("activity_apply_status_id") int status_id,
                                                    @Query("page_index") int page_index,
                                                    @Query("page_size") int page_size,
                                                    @Header("Authorization") String token);

    /**
     * Keyed by activity_id, like get_activity_apply_info, not by apply_id.
     */
    @GET("activity/get_my_activity_detail")
    Observable<UserActionDetail> get_my_activity_detail(@Query("activity_id") int activity_id,
                                                        @Header("Authorization") String token);

    /**
     * The map keys become the JSON field names, so they must match the server's names exactly,
     * e.g. apply_id and invoice_image_path.
     */
    @POST("activity/user_submit_activity_invoice_image")
    Observable<Object> user_submit_activity_invoice_image(@Body Map<String, Object> body,
                                                          @Header("Authorization") String token);

    /**
     * The map carries the edited registration fields listed in the table, keyed by apply_id.
     */
    @POST("activity/user_edit_activity_info")
    Observable<Object> user_edit_activity_info(@Body Map<String, Object> body,
                                               @Header("Authorization") String token);

    /**
     * Paged with the same page_index and page_size pair as get_my_activity_list.
     */
    @GET("activity/get_sign_list")
    Observable<ActionSignList> get_sign_list(@Query("page_index") int page_index,
                                             @Query("page_size") int page_size,
                                             @Header("Authorization") String token);

    /**
     * Check-in needs only apply_id, whereas sign-in below also needs meeting_place_id.
     */
    @POST("activity/activity_check_in")
    Observable<Object> activity_check_in(@Body Map<String, Object> body,
                                         @Header("Authorization") String token);

    /**
     * Posts apply_id with meeting_place_id, the place where the user signs in.
     */
    @POST("activity/activity_sign_in")
    Observable<Object> activity_sign_in(@Body Map<String, Object> body,
                                        @Header("Authorization") String token);
}
