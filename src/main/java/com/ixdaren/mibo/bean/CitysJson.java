/*
 * Wraps a list of Citys records in a field that is also named Citys; the getter and setter only
 * pass that list through.
 */
package com.ixdaren.mibo.bean;

import com.ixdaren.mibo.thirdparty.greedao.Citys;

import java.util.List;

public class CitysJson {


    /**
     * id : 1
     * name : 四川
     * upid : 0
     */

    private List<Citys> Citys;

    public List<Citys> getCitys() {
        return Citys;
    }

    public void setCitys(List<Citys> Citys) {
        this.Citys = Citys;
    }


}
