package com.ixdevia.personal.engine.data.model.request;

import java.util.List;

/**
 * Body of person/save_educations: the whole education list.
 */
public class EducationGson {

    private List<UserEducation> educations;

    public void setEducations(List<UserEducation> educations) {
        this.educations = educations;
    }
}
