/*
 * Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk), written for this project.
 * Only its platform name, which ShareSDK.getPlatform takes.
 */
package cn.sharesdk.wechat.friends;

/**
 * WeChat chat share target.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
