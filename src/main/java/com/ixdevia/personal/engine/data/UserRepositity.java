/*
 * Implements UserDataSource as one shared instance that sends network-facing calls to a UserRemote
 * and keeps user records in a local UserData store. Each Observable method passes its arguments,
 * in the same order, to the UserRemote method of the same name and returns that Observable
 * unchanged. It adds no threading, caching or error handling. Only saveUsers, delUsers and
 * getUsers touch UserData. The last two are not on the interface, so callers need the concrete
 * type to reach them. The constructor is private, so callers must go through getInstance.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.localdata.UserData;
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
import com.ixdevia.personal.engine.data.remote.UserRemote;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class UserRepositity implements UserDataSource {

    /**
     * Holds the one shared repository. It is null until the first getInstance call, and nothing in
     * this class resets it.
     */
    private static UserRepositity INSTANCE;
    /**
     * Set once in the constructor and read by every Observable method.
     */
    private UserRemote dataRemote;
    /**
     * Package-private handle to the local user store, taken from UserData.getInstance() at
     * construction. It is used only by saveUsers, delUsers and getUsers.
     */
    UserData userData;

    /**
     * Private, so getInstance is the only way to create an instance. It stores the remote and
     * fetches the UserData singleton.
     */
    private UserRepositity(UserRemote userRemote) {
        this.dataRemote = userRemote;
        userData = UserData.getInstance();
    }

    /**
     * Lazy singleton. The first call builds the repository around its argument. Every later call
     * returns that same object and ignores the UserRemote passed in, so a different remote cannot
     * be swapped in afterwards.
     */
    public static UserRepositity getInstance(UserRemote userRemote) {
        if (INSTANCE == null) {
            INSTANCE = new UserRepositity(userRemote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonResponse<User>> registerGuest(RequestBody requestBody, String token) {
        return dataRemote.registerGuest(requestBody, token);
    }

    @Override
    public Observable<CommonResponse<String>> getCode(RequestBody requestBody, String lan) {
        return dataRemote.getCode(requestBody, lan);
    }

    @Override
    public Observable<CommonResponse<User>> registerPerson(RequestBody requestBody, String lan) {
        return dataRemote.registerPerson(requestBody, lan);
    }

    @Override
    public Observable<CommonResponse<UserInfo>> getPresonInfo(String token) {
        return dataRemote.getPresonInfo(token);
    }

    @Override
    public Observable<CommonResponse<List<UserSkill>>> getPresonSKills(String token) {
        return dataRemote.getPresonSKills(token);
    }

    @Override
    public Observable<CommonResponse<List<UserWork>>> getPresonWorks(String token) {
        return dataRemote.getPresonWorks(token);
    }

    @Override
    public Observable<CommonResponse<List<UserEducation>>> getPresonEducations(String token) {
        return dataRemote.getPresonEducations(token);
    }

    @Override
    public Observable<CommonResponse<List<UserHonor>>> getPresonHonor(String token) {
        return dataRemote.getPresonHonor(token);
    }

    @Override
    public Observable<UpGson> savePersonInfo(String field, RequestBody requestBody, String lan) {
        return dataRemote.savePersonInfo(field, requestBody, lan);
    }

    @Override
    public Observable<CommonResponse<User>> login(RequestBody requestBody, String lan) {
        return dataRemote.login(requestBody, lan);
    }

    @Override
    public void saveUsers(UserExt user) {
        if (user != null) {
            userData.deleteAll();
            userData.addUser(user);
        }
    }

    /**
     * Clears the local store without adding a replacement. Unlike saveUsers, this method is not
     * part of UserDataSource.
     */
    public void delUsers() {
        userData.deleteAll();
    }

    /**
     * Reads straight from UserData with no network call. It is not on the interface, so callers
     * need a UserRepositity reference.
     */
    public List<UserExt> getUsers() {
        return userData.getUserExts();
    }

    @Override
    public Observable<CommonResponse<UserExt>> getUserDetail(String token) {
        return dataRemote.getUserDetail(token);
    }

    @Override
    public Observable<CommonResponse<UserCenterInfo>> getUserCenterInfo(String token) {
        return dataRemote.getUserCenterInfo(token);
    }

    @Override
    public Observable<UpGson> changeShow(RequestBody requestBody, String lan) {
        return dataRemote.changeShow(requestBody, lan);
    }

    @Override
    public Observable<CommonResponse<ExpertDetail>> getPersonDetailInfo(int id, String token) {
        return dataRemote.getPersonDetailInfo(id, token);
    }

    @Override
    public Observable<CommonListResponse<AttentionPerson>> getUserAttention(String token, int pageNum, int pageSize, String flag) {
        return dataRemote.getUserAttention(token, pageNum, pageSize, flag);
    }

    @Override
    public Observable<CommonResponse<List<PonitTopup>>> getPointTopup(String token) {
        return dataRemote.getPointTopup(token);
    }

    @Override
    public Observable<CommonListResponse<PointRecoder>> getPonitRecoder(int pageNum, int pageSize, String lan) {
        return dataRemote.getPonitRecoder(pageNum, pageSize, lan);
    }

    @Override
    public Observable<UpGson> changePwd(RequestBody requestBody, String lan) {
        return dataRemote.changePwd(requestBody, lan);
    }

    @Override
    public Observable<UpGson> changePhone(String mobile, String code, String participatCode, String lan) {
        return dataRemote.changePhone(mobile,code,participatCode, lan);
    }
    @Override
    public Observable<CommonResponse<OrderDetail>> getOrderDetail(int orderId, int type, String lan) {
        return dataRemote.getOrderDetail(orderId,type,lan);
    }

    @Override
    public Observable<CommonResponse<Integer>> createOrder(RequestBody requestBody, String lan) {
        return dataRemote.createOrder(requestBody,lan);
    }

    @Override
    public Observable<CommonListResponse<ActivityItem>> getMyActionList(String token, int pageNum, int pageSize, int type, String flag) {
        return dataRemote.getMyActionList(token,pageNum,pageSize,type,flag);
    }

    @Override
    public Observable<CommonResponse<ContactUser>> registerCompany(RequestBody requestBody, String lan) {
        return dataRemote.registerCompany(requestBody,lan);
    }
    @Override
    public Observable<CommonResponse<User>> registerCompanyFinish(RequestBody requestBody, String lan) {
        return dataRemote.registerCompanyFinish(requestBody,lan);
    }

    @Override
    public Observable<CommonListResponse<MyExhitibitidon>> getMyExhibitionList(int page, int size, String lan) {
        return dataRemote.getMyExhibitionList(page, size, lan);
    }

    @Override
    public Observable<CommonListResponse<Talent>> getTalentList(String workingYears, String workPlace, int pageNum, int pageSize, String flag) {
        return dataRemote.getTalentList(workingYears, workPlace, pageNum, pageSize, flag);
    }

    @Override
    public Observable<CommonResponse<CompanyInfo>> getCompanyInfo(String lan) {
        return dataRemote.getCompanyInfo(lan);
    }

    @Override
    public Observable<CommonResponse<ContactUser>> changeMember(String deal, String lan) {
        return dataRemote.changeMember(deal, lan);
    }

    @Override
    public Observable<CommonResponse<PersonMsg>> getTalentContact(int talentId, String lan) {
        return dataRemote.getTalentContact(talentId, lan);
    }

    @Override
    public Observable<CommonResponse<String>> getTalentPoint(int talentId, String lan) {
        return dataRemote.getTalentPoint(talentId, lan);
    }

    @Override
    public Observable<CommonResponse<PersonMsg>> payTalentMsg(RequestBody requestBody, String lan) {
        return dataRemote.payTalentMsg(requestBody,lan);
    }

    @Override
    public Observable<UpGson> resetPwd(RequestBody requestBody, String lan) {
        return dataRemote.resetPwd(requestBody, lan);
    }

    @Override
    public Observable<CommonResponse<List<PointEarn>>> getPointEarn(String lan) {
        return dataRemote.getPointEarn(lan);
    }

    @Override
    public Observable<CommonResponse<CompanyIndexMsg>> getCompanyIndexMsg(int deal, String lan) {
        return dataRemote.getCompanyIndexMsg(deal, lan);
    }

    @Override
    public Observable<CommonResponse<MessageSetting>> getMessageSetting(String lan) {
        return dataRemote.getMessageSetting(lan);
    }

    @Override
    public Observable<CommonResponse<AlipayBack>> PayByAliPay(RequestBody requestBody, String lan) {
        return dataRemote.PayByAliPay(requestBody,lan);
    }

    @Override
    public Observable<CommonResponse<WeixinPayResult>> PayByWechat(RequestBody requestBody, String lan) {
        return dataRemote.PayByWechat(requestBody,lan);
    }

    @Override
    public Observable<CommonResponse<Double>> getRenewAmount(String language) {
        return dataRemote.getRenewAmount(language);
    }

    @Override
    public Observable<CommonResponse<Integer>> saveRenewAmount(String language) {
        return dataRemote.saveRenewAmount(language);
    }

    @Override
    public Observable<CommonResponse<PointRule>> getPointRule(String language) {
        // The remote Observable is returned directly, so a failed request reaches the subscriber
        // as onError, with nothing caught here.
        return dataRemote.getPointRule(language);
    }

    @Override
    public Observable<CommonResponse<DownImage>> getVipImage(String language) {
        return dataRemote.getVipImage(language);
    }


}
