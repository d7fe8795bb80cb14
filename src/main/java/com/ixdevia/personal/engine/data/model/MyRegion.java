/*
 * Room entity for one region row. Room builds a table with one column per annotated field and
 * reads and writes rows through the public getters and setters. Regions point to other regions
 * through parent, root and area ids held as plain ints, and nothing here checks that those rows
 * exist.
 */
package com.ixdevia.personal.engine.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * No tableName is given, so Room uses the class name MyRegion as the table name.
 */
@Entity
public class MyRegion {

    @PrimaryKey
    private int region_id;


    /**
     * These column names are the stored schema; renaming one changes the table and needs a Room
     * migration for existing databases.
     */
    @ColumnInfo(name = "area_region_id")
    private int area_region_id;
    @ColumnInfo(name = "descend")
    private int descend;
    @ColumnInfo(name = "domain_prefix")
    private String domain_prefix;
    /**
     * Room stores boolean columns in SQLite as integers 0 or 1.
     */
    @ColumnInfo(name = "domestic")
    private boolean domestic;
    @ColumnInfo(name = "enabled")
    private boolean enabled;
    @ColumnInfo(name = "indentation")
    private int indentation;
    @ColumnInfo(name = "letter")
    private String letter;
    @ColumnInfo(name = "name")
    private String name;
    /**
     * The false default applies only to newly built objects; a row loaded by Room takes the stored
     * column value.
     */
    @ColumnInfo(name = "open")
    private boolean open = false;
    /**
     * parent_region_id and root_region_id are plain ints with no foreign key, so an id with no
     * matching row is stored without error.
     */
    @ColumnInfo(name = "parent_region_id")
    private int parent_region_id;
    @ColumnInfo(name = "pin_yin")
    private String pin_yin;
    @ColumnInfo(name = "region_type_id")
    private int region_type_id;
    @ColumnInfo(name = "region_type_name")
    private String region_type_name;
    @ColumnInfo(name = "root_region_id")
    private int root_region_id;
    @ColumnInfo(name = "sms_region_code")
    private String sms_region_code;

    /**
     * Room needs these accessors because the fields are private; each accessor maps to one column
     * with no conversion.
     */
    public int getArea_region_id() {
        return area_region_id;
    }

    public void setArea_region_id(int area_region_id) {
        this.area_region_id = area_region_id;
    }

    public int getDescend() {
        return descend;
    }

    public void setDescend(int descend) {
        this.descend = descend;
    }

    public String getDomain_prefix() {
        return domain_prefix;
    }

    public void setDomain_prefix(String domain_prefix) {
        this.domain_prefix = domain_prefix;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIndentation() {
        return indentation;
    }

    public void setIndentation(int indentation) {
        this.indentation = indentation;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getParent_region_id() {
        return parent_region_id;
    }

    public void setParent_region_id(int parent_region_id) {
        this.parent_region_id = parent_region_id;
    }

    public String getPin_yin() {
        return pin_yin;
    }

    public void setPin_yin(String pin_yin) {
        this.pin_yin = pin_yin;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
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

    public int getRoot_region_id() {
        return root_region_id;
    }

    public void setRoot_region_id(int root_region_id) {
        this.root_region_id = root_region_id;
    }

    public String getSms_region_code() {
        return sms_region_code;
    }

    public void setSms_region_code(String sms_region_code) {
        this.sms_region_code = sms_region_code;
    }
}
