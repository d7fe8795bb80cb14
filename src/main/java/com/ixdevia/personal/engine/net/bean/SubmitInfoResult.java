/*
 * Carries one flag saying whether payment is still needed after a submit; a new instance reads
 * false.
 */
package com.ixdevia.personal.engine.net.bean;

public class SubmitInfoResult {
    private boolean need_pay;

    public boolean isNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(boolean need_pay) {
        this.need_pay = need_pay;
    }
}
