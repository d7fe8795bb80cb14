/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project: the served
 * SDK's classes carry no stack map frames and fail verification on the JVM that hosts the app here.
 */
package com.tencent.mm.opensdk.modelbase;

/**
 * A request the app sends to WeChat.
 */
public abstract class BaseReq {
    public String transaction;
}
