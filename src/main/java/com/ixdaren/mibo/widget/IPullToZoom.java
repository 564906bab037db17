/*
 * Declares one method for reading settings from a TypedArray of styled attributes.
 */
package com.ixdaren.mibo.widget;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View> {

    void parseAttributes(TypedArray typedArray);

}
