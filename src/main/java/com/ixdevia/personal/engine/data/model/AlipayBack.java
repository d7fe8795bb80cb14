package com.ixdevia.personal.engine.data.model;

/**
 * The Alipay order string (sign) that payment/trade_third_party returns for PayTask.
 */
public class AlipayBack {

    private String sign;

    public String getSign() {
        return sign;
    }
}
