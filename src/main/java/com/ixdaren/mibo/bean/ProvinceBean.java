package com.ixdaren.mibo.bean;

/**
 * An option of the pickers (start hour, duration): name is shown, description is the value sent.
 */
public class ProvinceBean {
    private long id;
    private String name;
    private String description;
    private String others;

    /**
     * The picker shows toString(), which is name; the value to send must be read with
     * getDescription().
     */
    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * What the picker shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
