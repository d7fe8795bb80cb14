/*
 * Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk), written for this project.
 * Only its platform name, which ShareSDK.getPlatform takes.
 */
package cn.sharesdk.wechat.moments;

/**
 * WeChat Moments share target.
 */
public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
