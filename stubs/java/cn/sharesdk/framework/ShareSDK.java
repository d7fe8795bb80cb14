/*
 * Stand-in for ShareSDK (cn.sharesdk), written for this project.
 * Hands out the platforms that shares are recorded for.
 */
package cn.sharesdk.framework;

/**
 * Looks up a share platform by its name.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
