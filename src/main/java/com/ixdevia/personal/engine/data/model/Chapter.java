/*
 * Holds one chapter, read-only: every field has a getter only, so a Chapter is filled by
 * deserialization and never changed by app code.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * A branch (type 1) or local society (type 2) from society/chapter or society/local_chapter, and
 * its detail; link_path is its web site.
 */
public class Chapter {

    private int chapter_id;
    private String chapter_name;
    private String director;
    private String secretary_general;
    private String company_name;
    private String phone;
    /**
     * These two filing flags are independent booleans, so a chapter may have both, either or
     * neither. Each defaults to false when the reply leaves it out.
     */
    private boolean put_on_record_cast;
    private boolean put_on_record_mca;
    private String link_path;

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getDirector() {
        return director;
    }

    public String getSecretary_general() {
        return secretary_general;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPut_on_record_cast() {
        return put_on_record_cast;
    }

    public boolean isPut_on_record_mca() {
        return put_on_record_mca;
    }

    public String getLink_path() {
        return link_path;
    }
}
