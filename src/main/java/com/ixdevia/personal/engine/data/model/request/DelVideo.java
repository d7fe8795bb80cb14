/*
 * Carries two ids, verify_id and video_id, each a primitive int that reads 0 until set, and
 * neither is checked against the other.
 */
package com.ixdevia.personal.engine.data.model.request;

public class DelVideo {
  private int verify_id ;
    private int video_id ;

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
