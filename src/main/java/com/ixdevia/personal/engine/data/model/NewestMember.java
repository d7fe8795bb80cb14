package com.ixdevia.personal.engine.data.model;

/**
 * A newly joined member listed in the home page data (IndexGson.newest_member_list).
 */
public class NewestMember {
}
