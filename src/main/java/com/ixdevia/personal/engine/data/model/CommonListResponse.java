package com.ixdevia.personal.engine.data.model;

/**
 * A server reply whose data is one page of a list.
 */
public class CommonListResponse<T> extends CommonResponse<PageList<T>> {
}
