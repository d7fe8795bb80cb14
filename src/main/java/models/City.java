package models;

/**
 * A city of the "cities.json" file that DimensionHelper reads, found by its SMS region code.
 */
public class City {
    private String sms_region_code;

    public String getSms_region_code() {
        return sms_region_code;
    }
}
