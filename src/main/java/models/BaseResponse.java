package models;

/**
 * A whole server answer as HttpHelper hands it to a BaseResponseCallback; callers show its message.
 */
public class BaseResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
