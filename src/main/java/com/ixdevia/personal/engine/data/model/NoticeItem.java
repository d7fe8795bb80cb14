package com.ixdevia.personal.engine.data.model;

/**
 * A notice on the society home page: a news entry of the notice type.
 */
public class NoticeItem extends NewsItem {
}
