/*
 * Holds six values, four of them typed Object, each behind a getter and setter that store and
 * return the value without checks.
 */
package com.ixdevia.personal.engine.data.model;

public class DownImage {

    /**
     * Because this is typed Object, any value is accepted, including a byte array, a string or
     * null. A caller must test and cast what getBytes returns; of the path fields, only oss_path
     * is typed as String.
     */
    private Object bytes;
    private Object path;
    private String oss_path;
    private Object video_path;
    private Object oss_video_path;
    private int file_type;

    public Object getBytes() {
        return bytes;
    }

    public void setBytes(Object bytes) {
        this.bytes = bytes;
    }

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public String getOss_path() {
        return oss_path;
    }

    public void setOss_path(String oss_path) {
        this.oss_path = oss_path;
    }

    public Object getVideo_path() {
        return video_path;
    }

    public void setVideo_path(Object video_path) {
        this.video_path = video_path;
    }

    public Object getOss_video_path() {
        return oss_video_path;
    }

    public void setOss_video_path(Object oss_video_path) {
        this.oss_video_path = oss_video_path;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }
}
