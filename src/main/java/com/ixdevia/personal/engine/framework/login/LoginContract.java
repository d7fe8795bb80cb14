/*
 * Groups the presenter and view contracts for the login, registration, password-reset and
 * profile-editing screens. Each View interface extends BaseView with its concrete presenter class,
 * which fixes the argument type of setPresenter. Each Pre interface lists the calls a view makes
 * on its presenter. Results come back through the success and init callbacks. The nested
 * interfaces have no access modifier, so only classes in this package can implement them.
 */
package com.ixdevia.personal.engine.framework.login;

import com.ixdevia.personal.engine.data.model.request.ResetPwd;
import com.ixdevia.personal.engine.data.model.request.UserEducation;
import com.ixdevia.personal.engine.data.model.request.UserHonor;
import com.ixdevia.personal.engine.data.model.request.UserInfo;
import com.ixdevia.personal.engine.data.model.request.UserSkill;
import com.ixdevia.personal.engine.data.model.request.UserSkillBase;
import com.ixdevia.personal.engine.data.model.request.UserWork;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;

import java.util.List;

public class LoginContract {

    interface LoginPre extends BasePresenter {
        void toLogin(String username, String pwd);

    }

    /**
     * The type parameter makes setPresenter take a LoginPresenter, which LoginFragment stores for
     * its click handlers.
     */
    interface LoginView extends BaseView<LoginPresenter> {

        /**
         * Receives the access token and user id after a successful login so the view can persist
         * them.
         */
        void showSuccess(String token, int userId);
    }

    interface RegisterPre extends BasePresenter {

        void getCode(String telephone);

        void subRegister(String telephone, String pwd, String code);
    }

    /**
     * getCode requests a verification code for a phone number. subInfo submits the number, the
     * code and the new password bundled in a ResetPwd.
     */
    interface ResetPwdPre extends BasePresenter {

        void getCode(String telephone);

        void subInfo(ResetPwd resetPwd);
    }

    interface ResetPwdView extends BaseView<ResetPwdPresenter> {
        /**
         * The int is the result passed back after a reset; FindPwdFrament does not read its value.
         */
        void regiserSuccess(int type);

        void getCodeSuccess();
    }

    interface RegisterView extends BaseView<RegisterPresenter> {

        void regiserSuccess(int type, int usertype);

        void getCodeSuccess();
    }

    /**
     * 个人信息
     */
    interface RegisterPersonInfoView extends BaseView<RegisterInfoPresenter> {

        void regiserSuccess();

        void initInfo(UserInfo userInfo);

        void showPhoto(String path,String filname,int type);
    }

    /**
     * subInfo saves the profile, compress prepares a photo, unPhotoOss uploads a named file, and
     * getData loads the profile that initInfo then shows.
     */
    interface RegisterPersonInfoPre extends BasePresenter {
        void subInfo(UserInfo userInfo);

        //上传头头像
        void compress(String path, int sex);

        //上传到oss
        void unPhotoOss(String fileName, int type);
        //获取个人资料
        void getData();
    }

    interface AddSkillView extends BaseView<AddSkillPresenter> {
        void regiserSuccess();
        void initSkills(List<UserSkill> skillList);
    }

    interface AddSkillPre extends BasePresenter {
        void addSkill(List<UserSkillBase> skill);
    }

    /**
     * The Add*View interfaces share one shape: regiserSuccess after saving and initSkills to fill
     * the list. Each is typed to its own item class despite the shared method names.
     */
    interface AddWorklView extends BaseView<AddWorkPresenter> {
        void regiserSuccess();
        void initSkills(List<UserWork> WorkList);
    }

    interface AddWorkPre extends BasePresenter {
        void addSkill(List<UserWork> work);
    }

    interface AddEducationView extends BaseView<AddEducationPresenter> {
        void regiserSuccess();
        void initSkills(List<UserEducation> EducationList);
    }

    /**
     * The education and honor presenters add a compress step for a single image path, which the
     * skill and work presenters do not have.
     */
    interface AddEducationPre extends BasePresenter {
        void addSkill(List<UserEducation> Education);
        //上传到oss
        void compress(String path);
    }


    interface AddHornerView extends BaseView<AddHornerPresenter> {
        void regiserSuccess();
        void initSkills(List<UserHonor> HornerList);

    }

    interface AddHornerPre extends BasePresenter {
        void addSkill(List<UserHonor> Horner);
        //上传到oss
        void compress(String path);
    }

}
