/*
 * Declares the calls the app makes for accounts and user data: registration, login, profile
 * sections, follows, points, orders, company and talent features, and Alipay and WeChat payments.
 * Every method except saveUsers returns an RxJava Observable that wraps a CommonResponse, a
 * CommonListResponse or an UpGson, so callers subscribe to get the result. Request payloads arrive
 * as OkHttp RequestBody objects that callers have already built. Each method that takes a body
 * also takes a lan string. UserRepositity implements the interface by forwarding each Observable
 * method to UserRemote.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.AlipayBack;
import com.ixdevia.personal.engine.data.model.AttentionPerson;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.CompanyIndexMsg;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.DownImage;
import com.ixdevia.personal.engine.data.model.ExpertDetail;
import com.ixdevia.personal.engine.data.model.MessageSetting;
import com.ixdevia.personal.engine.data.model.MyExhitibitidon;
import com.ixdevia.personal.engine.data.model.OrderDetail;
import com.ixdevia.personal.engine.data.model.PersonMsg;
import com.ixdevia.personal.engine.data.model.PointEarn;
import com.ixdevia.personal.engine.data.model.PointRecoder;
import com.ixdevia.personal.engine.data.model.PointRule;
import com.ixdevia.personal.engine.data.model.PonitTopup;
import com.ixdevia.personal.engine.data.model.Talent;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.WeixinPayResult;
import com.ixdevia.personal.engine.data.model.request.UserEducation;
import com.ixdevia.personal.engine.data.model.request.UserHonor;
import com.ixdevia.personal.engine.data.model.request.UserInfo;
import com.ixdevia.personal.engine.data.model.request.UserSkill;
import com.ixdevia.personal.engine.data.model.request.UserWork;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface UserDataSource {

    /**
     * The second argument is named lan here but token in UserRepositity, and it is passed through
     * by position either way.
     */
    Observable<CommonResponse<User>> registerGuest(RequestBody requestBody, String lan);

    Observable<CommonResponse<String>> getCode(RequestBody requestBody, String lan);

    Observable<CommonResponse<User>> registerPerson(RequestBody requestBody, String lan);

    Observable<CommonResponse<UserInfo>> getPresonInfo(String token);

    Observable<CommonResponse<List<UserSkill>>> getPresonSKills(String token);

    Observable<CommonResponse<List<UserWork>>> getPresonWorks(String token);

    Observable<CommonResponse<List<UserEducation>>> getPresonEducations(String token);

    Observable<CommonResponse<List<UserHonor>>> getPresonHonor(String token);

    /**
     * field is a separate String sent next to the body. The result is a bare UpGson rather than a
     * CommonResponse, as it is for changeShow, changePwd, changePhone and resetPwd.
     */
    Observable<UpGson> savePersonInfo(String field, RequestBody requestBody, String lan);

    Observable<CommonResponse<User>> login(RequestBody requestBody, String lan);

    /**
     * This is the only method that returns no Observable, so callers need no subscription to
     * trigger it.
     */
    void saveUsers(UserExt user);

    Observable<CommonResponse<UserExt>> getUserDetail(String token);

    Observable<CommonResponse<UserCenterInfo>> getUserCenterInfo(String token);

    Observable<UpGson> changeShow(RequestBody requestBody, String lan);

    Observable<CommonResponse<ExpertDetail>> getPersonDetailInfo(int id, String token);

    /**
     * The list is paged by pageNum and pageSize, sent with a token and a flag string, and the
     * result is a CommonListResponse.
     */
    Observable<CommonListResponse<AttentionPerson>> getUserAttention(String token, int pageNum, int pageSize, String flag);
    Observable<CommonResponse<List<PonitTopup>>> getPointTopup(String token);
    Observable<CommonListResponse<PointRecoder>> getPonitRecoder(int page, int size, String lan);
    Observable<UpGson> changePwd(RequestBody requestBody, String lan);
    Observable<UpGson> changePhone(String mobile, String code,String participatCode, String lan);
    Observable<CommonResponse<OrderDetail>> getOrderDetail(int orderId, int type,String lan);

    Observable<CommonResponse<Integer>> createOrder(RequestBody requestBody, String lan);
    /**
     * This is paged like getUserAttention, with an extra int type placed before lan.
     */
    Observable<CommonListResponse<ActivityItem>> getMyActionList(String deal, int page, int size, int type, String lan);

    Observable<CommonResponse<ContactUser>> registerCompany(RequestBody requestBody, String lan);

    Observable<CommonResponse<User>> registerCompanyFinish(RequestBody requestBody, String lan);
    Observable<CommonListResponse<MyExhitibitidon>> getMyExhibitionList(int page, int size, String lan);

    Observable<CommonListResponse<Talent>> getTalentList(String workingYears, String workPlace,int page, int size, String lan);

    Observable<CommonResponse<CompanyInfo>> getCompanyInfo(String lan);

    /**
     * These two methods name their first argument field and type here, but UserRepositity names
     * both of them deal, and the value is forwarded unchanged.
     */
    Observable<CommonResponse<ContactUser>> changeMember(String field, String lan);
    Observable<CommonResponse<CompanyIndexMsg>> getCompanyIndexMsg(int type, String lan);
    Observable<CommonResponse<PersonMsg>> getTalentContact(int talentId, String lan);

    Observable<CommonResponse<String>> getTalentPoint(int type, String lan);

    Observable<CommonResponse<PersonMsg>> payTalentMsg(RequestBody requestBody, String lan);

    Observable<UpGson> resetPwd(RequestBody requestBody, String lan);


    Observable<CommonResponse<List<PointEarn>>> getPointEarn(String lan);

    Observable<CommonResponse<MessageSetting>> getMessageSetting(String lan);

    /**
     * The two pay methods have the same shape, a RequestBody plus lan, and differ only in the
     * result type: AlipayBack or WeixinPayResult. Their names start with a capital letter, so call
     * them exactly as written.
     */
    Observable<CommonResponse<AlipayBack>> PayByAliPay(RequestBody requestBody, String lan);

    Observable<CommonResponse<WeixinPayResult>> PayByWechat(RequestBody requestBody, String lan);

    /**
     * Each of the last four methods takes the language string as its only argument.
     */
    Observable<CommonResponse<Double>> getRenewAmount(String language);

    Observable<CommonResponse<Integer>> saveRenewAmount(String language);

    Observable<CommonResponse<PointRule>> getPointRule(String language);

    Observable<CommonResponse<DownImage>> getVipImage(String language);

}
