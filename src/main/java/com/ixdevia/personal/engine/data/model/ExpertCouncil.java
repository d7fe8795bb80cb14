/*
 * Holds one expert's profile and a list of ExpertHornor entries, in mutable fields behind getters
 * and setters that only store and return. No constructor is declared, so the ints start at 0 and
 * the strings and the list at null until set.
 */
package com.ixdevia.personal.engine.data.model;

import java.util.List;

public class ExpertCouncil {

    /**
     * The title name is stored apart from professional_title_id further down. Setting the id does
     * not update the name, so both must be set to stay consistent.
     */
    private String professional_title_name;
    /**
     * The creation date is kept as text and is never parsed here.
     */
    private String date_created_str;
    private int expert_id;
    private int expert_type_id;
    private int person_id;
    private String head_image_path;
    /**
     * name and person_name, along with person_id, are separate fields; none is derived from
     * another here.
     */
    private String name;
    private int professional_title_id;
    private String possie;
    private String description;
    private String professional_skill;
    private String person_name;
    /**
     * The value is only stored; this class does not sort anything by it.
     */
    private int sequence;
    /**
     * The list reference is kept as passed, not copied, so later additions to the caller's list
     * appear here. A null list is kept as well, so callers must check before iterating.
     */
    private List<ExpertHornor> honors;

    public String getProfessional_title_name() {
        return professional_title_name;
    }

    public void setProfessional_title_name(String professional_title_name) {
        this.professional_title_name = professional_title_name;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public int getExpert_type_id() {
        return expert_type_id;
    }

    public void setExpert_type_id(int expert_type_id) {
        this.expert_type_id = expert_type_id;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProfessional_title_id() {
        return professional_title_id;
    }

    public void setProfessional_title_id(int professional_title_id) {
        this.professional_title_id = professional_title_id;
    }

    public String getPossie() {
        return possie;
    }

    public void setPossie(String possie) {
        this.possie = possie;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProfessional_skill() {
        return professional_skill;
    }

    public void setProfessional_skill(String professional_skill) {
        this.professional_skill = professional_skill;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }

    public List<ExpertHornor> getHonors() {
        return honors;
    }

    public void setHonors(List<ExpertHornor> honors) {
        this.honors = honors;
    }
}
