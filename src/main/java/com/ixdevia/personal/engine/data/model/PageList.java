package com.ixdevia.personal.engine.data.model;

import java.util.List;

/**
 * One page of a paged list; last_page tells that no page follows it.
 */
public class PageList<T> {

    private List<T> list;
    private boolean last_page;

    public List<T> getList() {
        return list;
    }

    public boolean isLast_page() {
        return last_page;
    }
}
