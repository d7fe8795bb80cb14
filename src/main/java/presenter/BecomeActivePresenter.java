/*
 * Builds the parameters for a user activity call, with device_id fixed at 2 and the app's version
 * name, and passes them with the calling activity to BaseUserLogic.
 */
package presenter;

import activity.BaseActivity;

import businessLogic.BaseUserLogic;

import configuration.Config;

import java.util.HashMap;

import library.StringHelper;

public class BecomeActivePresenter {


    public static void becomeActive(final BaseActivity baseActivity){
        HashMap<String,Object> parameter1 = new HashMap<>();
        parameter1.put("device_id", 2);
        parameter1.put("version_number", StringHelper.getVersionName(baseActivity));
        BaseUserLogic.api_user_become_active(baseActivity,parameter1);
        boolean hasMessage = Config.hasMessage;
    }

}
