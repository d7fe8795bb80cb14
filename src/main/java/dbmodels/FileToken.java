package dbmodels;

/**
 * The temporary OSS credentials that /file/get_oss_token returns, used by ConfigHelper.
 */
public class FileToken {
    private String access_key_id;
    private String access_key_secret;
    private String security_token;
    private String expiration;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public String getExpiration() {
        return expiration;
    }
}
