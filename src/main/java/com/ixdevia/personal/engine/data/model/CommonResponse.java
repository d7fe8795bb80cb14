package com.ixdevia.personal.engine.data.model;

/**
 * A server reply that carries a result: the code and message of every reply plus the data.
 */
public class CommonResponse<T> extends UpGson {

    private T data;

    public T getData() {
        return data;
    }
}
