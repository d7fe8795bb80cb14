/*
 * Gathers app-wide constants: server result codes, request codes for permission and photo flows,
 * groups of Android permissions, date patterns, message and chat type ids, user-facing error texts
 * and a few enums. Nearly all are literals or Manifest constants. Only fileProvider reads runtime
 * state, which it takes from Config.appPackageName.
 */
package constant;

import android.Manifest;

import configuration.Config;

public class Constant {

    /**
     * Fixed when Constant is initialized, which reading this field triggers, so
     * Config.appPackageName must be set first or the authority becomes null.fileprovider.
     */
    public static final String fileProvider = Config.appPackageName + ".fileprovider";

    public static final String local_image_url = "file://";

    /**
     * None of these codes is zero, so an int that was never assigned never matches OK (10000).
     */
    public static class Code {
        public static final int OK = 10000;
        public static final int UnAuthorized = 10001;
        public static final int TimeStampError = 10004;
        public static final int UnRegister = 20012;
    }

    /**
     * Joined with a package name to form a package URI string, for example package: followed by
     * the app's package name.
     */
    public static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * Photo below carries the same three numbers (0x222, 0x111 and 0x3333).
     */
    public static class ImageRequestCode {
        public static final int PHOTO_GRAPH = 0x222;
        public static final int PHOTO_RESOULT = 0x111;  //结果
        public static final int PHOTO_ZOOM = 0x3333;		//缩放
    }

    /**
     * The first five values run 1 to 5, and 购买儿童票 stands apart at 101.
     */
    public static class CodeType {
        public static final int 注册 = 1;
        public static final int 找回密码 = 2;
        public static final int 设置支付密码 = 3;
        public static final int 更换手机 = 4;
        public static final int 邮箱验证 = 5;
        public static final int 购买儿童票 = 101;
    }

    public static class PaymentTypeId {
        public static final int 支付宝 = 1;
        public static final int 微信 = 2;
    }

    public static class MessageType {
        public static final int 聊天 = 1;
    }

    public static class DateFormat {
        public static final String Date = "yyyy-MM-dd";
        public static final String Year = "yyyy";
        public static final String DateTime = "yyyy-MM-dd HH:mm";
        public static final String YearMonth = "yyyy-MM";
    }


    /**
     * The ids 1 to 8 number the groups. Each PERMISSIONS array lists the Android permissions for
     * one group that are requested together, and the Contacts array covers both contacts and the
     * call log.
     */
    public static class Permission {
        public static final int Location = 1;
        public static final int Phone = 2;
        public static final int Storage = 3;
        public static final int Camera = 4;
        public static final int Vibrate = 5;
        public static final int Audio = 6;
        public static final int Contacts = 7;
        public static final int SMS = 8;

        public static final String[] LocationPERMISSIONS = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        };
        public static final String[] StoragePERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        public static final String[] CameraPERMISSIONS = {
                Manifest.permission.CAMERA
        };
        public static final String[] VibratePERMISSIONS = {
                Manifest.permission.VIBRATE
        };
        public static final String[] AudioPERMISSIONS = {
                Manifest.permission.RECORD_AUDIO
        };
        public static final String[] ContactsPERMISSIONS = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG
        };
        public static final String[] SMSPERMISSIONS = {
                Manifest.permission.READ_SMS
        };
    }

    public enum FileType {
        Jpg,
        Jpeg,
        Png,
        Gif,
        M4a,
        Pdf,
        Doc,
        Docx
    }

    /**
     * The four chat attachment actions are numbered 1 to 4.
     */
    public static final int CHAT_POSITIONING = 0x0001;
    public static final int CHAT_CAMERA = 0x0002;
    public static final int CHAT_PICTURE = 0x0003;
    public static final int CHAT_VIDEO = 0x0004;

    /**
     * The general code is 0x0100, and the per-group codes run 0x0110 to 0x0116 in the same order
     * as the PERMISSIONS arrays in Permission.
     */
    public static class RequestCode {
        public static final int Permission = 0x0100;
        public static final int PermissionLocation = 0x0110;
        public static final int PermissionStorage = 0x0111;
        public static final int PermissionCamera = 0x0112;
        public static final int PermissionVibrate = 0x0113;
        public static final int PermissionAudio = 0x0114;
        public static final int PermissionContacts = 0x0115;
        public static final int PermissionSMS = 0x0116;
    }

    /**
     * Camera equals ImageRequestCode.PHOTO_GRAPH, Crop equals PHOTO_RESOULT and Gallery equals
     * PHOTO_ZOOM.
     */
    public static class Photo {
        public static final int Camera = 0x0222;  //相机
        public static final int Crop = 0x0111;
        public static final int Gallery = 0x3333;
    }

    public static class Device {
        public static final int iOS = 1;
        public static final int Android = 2;
    }

    /**
     * Name of the shared preferences file.
     */
    public static final String PREFERENCE_NAME = "PREFERENCE_NAME";
    public static final String IXDEVIA = "ixdevia";
    public static final String DAOYE = "daoye";
    public static final String TANG = "tang";

    /**
     * Together with PICTURE_HEIGHT this gives a 200 by 200 size.
     */
    public static final int PICTURE_WIDTH = 200;
    public static final int PICTURE_HEIGHT = 200;


    /* Error */
    public static final String 错误日志 = "log_exception";
    public static final String 错误原因 = "log_exception_reason";

    public static final String IXDEVIA_BROADCAST = "IXDEVIA_BROADCAST";

    //LoadingType
    public static enum LoadingState {Success, Warning, Failed, Normal}


    /**
     * Holds user-facing texts, two result keys and two online flags, where 在线消息 is 1 and 离线消息 is
     * 0.
     */
    public static class Message {
        public static final String 网络异常 = "网络连接异常，请稍后再试";
        public static final String 程序异常 = "抱歉，程序出现异常，请稍后再试";
        public static final String 图片上传失败 = "抱歉，图片上传失败，请稍后再试";
        public static final String 语音上传失败 = "抱歉，语音上传失败，请稍后再试";
        public static final String sendMessageSuccess = "sendMessageSuccess";
        public static final String sendMessageFail = "sendMessageFial";

        public static final int 在线消息 = 1;
        public static final int 离线消息 = 0;
    }

    public static class signalR {
        public static final String HUB_NAME="messaging";
        public static final String HUB_EVENT_NAME="onReceived";
    }


    /**
     * 发送失败 is 0, the default of an int field, so a status that was never assigned reads as 发送失败.
     */
    public static class MessageStatus {
        public static final int 发送失败=0;
        public static final int 发送成功 =1;
        public static final int 发送中=2;
    }

    /**
     * Chat content kinds are numbered 0x01 to 0x09 without gaps.
     */
    public static class ChatType {
        public static final int 文字 = 0x01;
        public static final int 语音 = 0x02;
        public static final int 图片 = 0x03;
        public static final int 位置 = 0x04;
        public static final int 商品 = 0x05;
        public static final int 礼物 = 0x06;
        public static final int 主播邀请视频 = 0x07;
        public static final int 邀请广告 = 0x08;
        public static final int 主播收到视频 = 0x09;
    }

    /**
     * 聊天 here is 1, the same value as MessageType.聊天, while the other groups use 1401, 1402 and
     * 1404.
     */
    public static class MessageTypeGroup {
        public static final int 聊天 = 1;
        public static final int 消息 = 1402;
        public static final int 系统通知 = 1401;
        public static final int 问答消息 = 1404;
    }

    /**
     * Upload kinds are numbered 1 to 3.
     */
    public static class UploadFileType {
        public static final int 图片 = 1;
        public static final int 语音 = 2;
        public static final int 视频 = 3;
    }

    public static class BroadcastKey {
        public static final String Message="ixdevia.message";
        public static final String Object="Object";
    }


    public enum Token {Anonymous, Login, File}

    /**
     * Type of Config.environment, which has only Debug and Release as choices.
     */
    public enum Environment {Debug,Release}
}
