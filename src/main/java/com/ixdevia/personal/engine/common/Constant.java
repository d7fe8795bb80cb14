package com.ixdevia.personal.engine.common;

/**
 * The app's codes and keys: server response codes, verification code types, message groups and
 * types, dialog extras, payment and review states, and the screen size read at start.
 */
public class Constant {

    /**
     * Screen size in pixels, stored by the start and index screens.
     */
    public static int width;
    public static int height;

    /**
     * Response codes the server sends. SUCCESS and NEEDLOGIN equal the base library's OK and
     * UnAuthorized.
     */
    public static class Code {
        public static final int SUCCESS = 10000;
        public static final int NEEDLOGIN = 10001;
        public static final int TYPEISGUEST = 20001;
        public static final int TYPENEEDFINISSHINFO = 20002;
        public static final int MEMBER_FINISHED = 20003;
        public static final int MEMBER_FROZEN = 20004;
        public static final int MEMBER_NOAuthorization = 20005;
    }

    /**
     * code_type_id of account/get_mobile_code, numbered as the base library's CodeType.
     */
    public static class CodeType {
        public static final int FIND_PWD = 2;
        public static final int CHANGE_PHONE = 4;
    }

    /**
     * message_type_group_id values, as the base library's MessageTypeGroup.
     */
    public static class MESSAGEGROUP {
        public static final int 系统通知 = 1401;
        public static final int 消息 = 1402;
        public static final int 问答消息 = 1404;
    }

    /**
     * message_type_id values of notices; 1 is a private message.
     */
    public static class MESSAGETYPE {
        public static final int 系统通知 = 2;
        public static final int 会员通知 = 3;
        public static final int 审核通过通知 = 4;
        public static final int 审核未通过通知 = 5;
        public static final int 删除通知 = 6;
        public static final int 会员封号通知 = 7;
        public static final int 会员解封通知 = 8;
        public static final int 积分充值通知 = 9;
    }

    /**
     * Extras of the prompt dialogs.
     */
    public static class MYDIALOG {
        public static final String TITLE = "dialog_title";
        public static final String CONTENT = "dialog_content";
        public static final String SURETV = "dialog_sure";
        public static final String CANCELTV = "dialog_cancel";
        public static final String TYPE = "dialog_type";
        public static final String CLASSNAME = "dialog_classname";
    }

    public static class PaymentType {
        public static final int PAY_ALIPAY = 1;
        public static final int PAY_WECHAT = 2;
    }

    public static class TradeType {
        public static final int PAY_FOR_MEMBER = 1;
        public static final int PAY_FOR_POINT = 2;
    }

    /**
     * reviewed_status_id of the user's own articles, videos and exhibitions.
     */
    public static class REVIEWEDSTATUS {
        public static final int in_review = 1;
        public static final int in_common = 2;
        public static final int reject = 3;
    }

    /**
     * user_status_id of an approved member.
     */
    public static class USERSTATUS {
        public static final int in_common = 1;
    }
}
