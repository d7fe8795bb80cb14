/*
 * Describes one region as a flat record: its own id and name, the ids of a parent, an area and a
 * root region, a city id and name, a type id and name, several code strings, pinyin, letter and
 * domain prefix text, three flags and the ints indentation and descend. Regions refer to each
 * other only through int ids, not object references, so getting from a region to its parent takes
 * a lookup by id outside this class.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * 地区
 */
public class Region {

    /**
     * All ids are ints defaulting to 0, so a region whose parent_region_id is 0 cannot be told
     * apart here from one whose parent was never set.
     */
    private int region_id;

    private int parent_region_id;

    private int area_region_id;

    private int root_region_id;

    private String name;

    /**
     * city_id and city_name are stored independently, as are region_type_id and region_type_name;
     * nothing here keeps either pair consistent.
     */
    private int city_id;

    private String city_name;

    private int region_type_id;

    private String region_type_name;

    /**
     * The code strings are kept as given, with no format or length check, and are null until set.
     */
    private String sms_region_code;

    private String amap_sms_region_code;

    private String province_code;

    private boolean domestic;

    /**
     * pin_yin and letter are separate Strings; this class does not derive letter from pin_yin.
     */
    private String pin_yin;

    private String letter;

    private String domain_prefix;

    /**
     * enabled, open and domestic all default to false, so a Region built without setting them
     * reports itself as not enabled, not open and not domestic.
     */
    private boolean enabled;

    private boolean open;

    /**
     * indentation and descend are plain ints with no range check; each holds whatever its setter
     * last received.
     */
    private int indentation;

    private int descend;

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public int getParent_region_id() {
        return parent_region_id;
    }

    public void setParent_region_id(int parent_region_id) {
        this.parent_region_id = parent_region_id;
    }

    public int getArea_region_id() {
        return area_region_id;
    }

    public void setArea_region_id(int area_region_id) {
        this.area_region_id = area_region_id;
    }

    public int getRoot_region_id() {
        return root_region_id;
    }

    public void setRoot_region_id(int root_region_id) {
        this.root_region_id = root_region_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getRegion_type_id() {
        return region_type_id;
    }

    public void setRegion_type_id(int region_type_id) {
        this.region_type_id = region_type_id;
    }

    public String getRegion_type_name() {
        return region_type_name;
    }

    public void setRegion_type_name(String region_type_name) {
        this.region_type_name = region_type_name;
    }

    public String getSms_region_code() {
        return sms_region_code;
    }

    public void setSms_region_code(String sms_region_code) {
        this.sms_region_code = sms_region_code;
    }

    public String getAmap_sms_region_code() {
        return amap_sms_region_code;
    }

    public void setAmap_sms_region_code(String amap_sms_region_code) {
        this.amap_sms_region_code = amap_sms_region_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public String getPin_yin() {
        return pin_yin;
    }

    public void setPin_yin(String pin_yin) {
        this.pin_yin = pin_yin;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getDomain_prefix() {
        return domain_prefix;
    }

    public void setDomain_prefix(String domain_prefix) {
        this.domain_prefix = domain_prefix;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getIndentation() {
        return indentation;
    }

    public void setIndentation(int indentation) {
        this.indentation = indentation;
    }

    public int getDescend() {
        return descend;
    }

    public void setDescend(int descend) {
        this.descend = descend;
    }
}
