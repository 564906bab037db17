/*
 * Wraps a list of Provinces records in an object whose only field is that list.
 */
package com.ixdaren.mibo.bean;

import com.ixdaren.mibo.thirdparty.greedao.Provinces;

import java.util.List;

public class ProvincesJson {

    private List<Provinces> Provinces;

    public List<Provinces> getProvinces() {
        return Provinces;
    }

    public void setProvinces(List<Provinces> Provinces) {
        this.Provinces = Provinces;
    }


}
