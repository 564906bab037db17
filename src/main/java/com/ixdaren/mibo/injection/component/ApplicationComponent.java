/*
 * Exposes app-wide helpers through one getter per type, so code holding the component can fetch
 * the data layer, the database helper and the utility objects without building them itself.
 */
package com.ixdaren.mibo.injection.component;

import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.fresco.FrescoHelper;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.AutoLoginUtil;
import com.ixdaren.mibo.util.ClickTools;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.SensitiveUtil;
import com.ixdaren.mibo.util.SoundPoolHelper;

public interface ApplicationComponent {

    /**
     * In DaggerApplicationComponent, every getter here returns one instance that is created on
     * first request and cached for the life of the component.
     */
    DataManager getDataManager();

    /**
     * 获取DB
     */
    GreenDaoHelper getGreenDaoHelper();

    ApiGlobalUtil getApiGlobalUtil();

    AutoLoginUtil getAutoLoginUtil();

    SoundPoolHelper getSoundPoolHelper();

    FrescoHelper getFrescoHelper();

    LevelHelper getLevelHelper();

    SensitiveUtil getSensitiveUtil();

    ClickTools getClickTools();

}
