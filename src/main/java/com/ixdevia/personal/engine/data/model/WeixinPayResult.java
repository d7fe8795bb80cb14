package com.ixdevia.personal.engine.data.model;

/**
 * The WeChat prepay data that payment/trade_third_party returns for a PayReq.
 */
public class WeixinPayResult {

    private String prepay_id;
    private String nonce;
    private String timestamp;
    private String sign;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
