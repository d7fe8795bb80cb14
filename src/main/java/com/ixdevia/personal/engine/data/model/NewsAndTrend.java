package com.ixdevia.personal.engine.data.model;

/**
 * A news or trend entry on the home and society pages.
 */
public class NewsAndTrend extends NewsItem {
}
