package com.ixdaren.mibo.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps files: imageDir is the camera folder's name under external storage.
 */
public class GlobalConst {
    public static final String imageDir = "mibo" + File.separator + "image";
    /**
     * This is computed once, when the class loads, from the external storage root at that moment.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + File.separator + "mibo";
    public static final String giftsDir = rootDir + File.separator + "gifts";
    public static final String tempImagePath = rootDir + File.separator + "crop_temp.jpg";
}
