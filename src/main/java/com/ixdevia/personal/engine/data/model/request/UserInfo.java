/*
 * Holds one person's profile: identity flags, name, email, region, gender, birth date, category
 * ids, education and title ids, political status, ID card and passport numbers with image paths,
 * and an application form path. Every field has exactly one getter and setter pair, with no
 * validation, so values pass through unchanged. UserInfoQuest extends it with lists of skills,
 * works, educations and honors.
 */
package com.ixdevia.personal.engine.data.model.request;

public class UserInfo {
  /**
   * person_id and verify_id are separate ints, each 0 until set, and nothing here relates them.
   */
  private  int person_id ;
  /**
   * The boolean accessors are named isIs_foreigner and isIs_hong, so under JavaBeans naming the
   * properties are is_foreigner and is_hong. Renaming a field without its accessors breaks that
   * match.
   */
  private  boolean is_foreigner ;
    private boolean is_hong ;
    private String head_image_path;
    private String name;
    private int region_id ;

    private String email ;
    /**
     * Gender is a bare int with no allowed range enforced, so any value is accepted, including 0
     * from an unset field.
     */
    private int gender ;
    /**
     * date_of_birth and date_of_birth_str are both Strings and independent, so setting one leaves
     * the other untouched.
     */
    private String date_of_birth ;
    private String category_ids ;

    /**
     * education_id, professional_title_id and region_id are numeric ids, and no matching names are
     * held here, unlike the Str subclasses of the entry records.
     */
    private int education_id ;
    private int professional_title_id ;
    /**
     * possie is a free String with no format check.
     */
    private String  possie;
    /**
     * other_policital_status_name is stored beside policital_status_id with no rule here tying the
     * two, so both, either or neither may be set.
     */
    private int policital_status_id;
    private String other_policital_status_name ;
    /**
     * The ID card and passport fields are all optional Strings. This class requires neither set,
     * and unset ones read null.
     */
    private String id_card_number ;
    private String id_card_image_front_path ;
    private String id_card_image_back_path ;
    private String passport_number ;
    private String passport_path ;
    /**
     * Path fields store Strings as given, and nothing here checks that they point anywhere.
     */
    private String application_form_path ;
    private String  date_of_birth_str ;
    private int  verify_id ;

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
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

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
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

    public String getDate_of_birth_str() {
        return date_of_birth_str;
    }

    public void setDate_of_birth_str(String date_of_birth_str) {
        this.date_of_birth_str = date_of_birth_str;
    }
}
