/*
 * Flat holder for one expert's profile, mixing display fields, identity-document fields,
 * visibility flags and a skill list. Every member is a direct getter or setter with no validation
 * and no derived values. Many fields repeat those of PersonCommendItem, but this class does not
 * extend it, so the two types are filled and changed separately.
 */
package com.ixdevia.personal.engine.data.model;

import java.util.List;

public class ExpertInfo {

    /**
     * Unset int fields read as 0 and unset booleans as false, so a caller cannot tell "not
     * provided" from a real 0 or false.
     */
    private int person_id;
    private String person_name;
    private String head_image_path;
    private String possie;
    /**
     * The title id and the title name are independent; setting one leaves the other unchanged.
     */
    private int professional_title_id;
    private String professional_title_name;
    private int activity;
    /**
     * Held as one string, like category_names below; nothing here splits either one or checks that
     * the ids and names line up.
     */
    private String category_ids;
    private String category_names;
    /**
     * skill_names and the skills list can hold overlapping data, but they are set separately and
     * this class never syncs them.
     */
    private String skill_names;
    private int education_id;
    private int gender;
    /**
     * Dates are plain strings and are not parsed, so their format is whatever the setter receives.
     */
    private String date_of_birth_str;
    private String id_card_number;
    private String id_card_image_front_path;
    private String id_card_image_back_path;
    private String passport_number;
    private String passport_path;
    private String application_form_path;
    /**
     * Paired with other_policital_status_name; both are stored as given, and no rule here ties the
     * name to a particular id.
     */
    private int policital_status_id;
    private String other_policital_status_name;
    private int vip_level;
    /**
     * Boolean fields with an is_ prefix get accessors such as isIs_foreigner, because the getter
     * name is built from "is" plus the full field name.
     */
    private boolean is_foreigner;
    private boolean is_hong;
    /**
     * The show_ flags are only stored; nothing in this class hides or filters any data based on
     * them.
     */
    private boolean show_education_experience;
    private boolean show_work_experience;
    private boolean show_honor;
    private String date_created_str;
    private List<String> skills;
    private boolean has_attention;

    public boolean isHas_attention() {
        return has_attention;
    }

    public void setHas_attention(boolean has_attention) {
        this.has_attention = has_attention;
    }

    public String getProfessional_title_name() {
        return professional_title_name;
    }

    public void setProfessional_title_name(String professional_title_name) {
        this.professional_title_name = professional_title_name;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public String getSkill_names() {
        return skill_names;
    }

    public void setSkill_names(String skill_names) {
        this.skill_names = skill_names;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getCategory_names() {
        return category_names;
    }

    public void setCategory_names(String category_names) {
        this.category_names = category_names;
    }

    public boolean isIs_foreigner() {
        return is_foreigner;
    }

    public void setIs_foreigner(boolean is_foreigner) {
        this.is_foreigner = is_foreigner;
    }

    public boolean isIs_hong() {
        return is_hong;
    }

    public void setIs_hong(boolean is_hong) {
        this.is_hong = is_hong;
    }

    /**
     * Returned as a raw int; no range or allowed set of values is enforced here.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDate_of_birth_str() {
        return date_of_birth_str;
    }

    public void setDate_of_birth_str(String date_of_birth_str) {
        this.date_of_birth_str = date_of_birth_str;
    }

    /**
     * No bounds check; any int, including a negative one, is kept as given.
     */
    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public int getEducation_id() {
        return education_id;
    }

    public void setEducation_id(int education_id) {
        this.education_id = education_id;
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

    public int getPolicital_status_id() {
        return policital_status_id;
    }

    public void setPolicital_status_id(int policital_status_id) {
        this.policital_status_id = policital_status_id;
    }

    public String getOther_policital_status_name() {
        return other_policital_status_name;
    }

    public void setOther_policital_status_name(String other_policital_status_name) {
        this.other_policital_status_name = other_policital_status_name;
    }

    public boolean isShow_education_experience() {
        return show_education_experience;
    }

    public void setShow_education_experience(boolean show_education_experience) {
        this.show_education_experience = show_education_experience;
    }

    public boolean isShow_work_experience() {
        return show_work_experience;
    }

    public void setShow_work_experience(boolean show_work_experience) {
        this.show_work_experience = show_work_experience;
    }

    public boolean isShow_honor() {
        return show_honor;
    }

    public void setShow_honor(boolean show_honor) {
        this.show_honor = show_honor;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public String getId_card_image_front_path() {
        return id_card_image_front_path;
    }

    public void setId_card_image_front_path(String id_card_image_front_path) {
        this.id_card_image_front_path = id_card_image_front_path;
    }

    public String getId_card_image_back_path() {
        return id_card_image_back_path;
    }

    public void setId_card_image_back_path(String id_card_image_back_path) {
        this.id_card_image_back_path = id_card_image_back_path;
    }

    public String getPassport_number() {
        return passport_number;
    }

    public void setPassport_number(String passport_number) {
        this.passport_number = passport_number;
    }

    public String getPassport_path() {
        return passport_path;
    }

    public void setPassport_path(String passport_path) {
        this.passport_path = passport_path;
    }

    public String getApplication_form_path() {
        return application_form_path;
    }

    public void setApplication_form_path(String application_form_path) {
        this.application_form_path = application_form_path;
    }

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows through this
     * object.
     */
    public List<String> getSkills() {
        return skills;
    }

    /**
     * Keeps the given reference, including null, without copying it.
     */
    public void setSkills(List<String> skills) {
        this.skills = skills;
    }
}
