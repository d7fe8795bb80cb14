/*
 * Holds one set of temporary credentials, read-only. The key id, secret and security token are
 * used together as one set.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * The temporary OSS credentials (STS) from file/get_oss_token.
 */
public class OssKey {

    private String access_key_id;
    private String access_key_secret;
    private String security_token;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }
}
