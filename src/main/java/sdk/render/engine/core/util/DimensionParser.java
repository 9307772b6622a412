/*
 * Converts a dp string to pixels. NumberParser gives the number, or 0 for bad input, and
 * applyDimension scales it by the display density.
 */
package sdk.render.engine.core.util;

import android.content.Context;
import android.util.TypedValue;

public class DimensionParser {

    /**
     * A number of dp, in pixels at the display's density. An empty or unparsable value gives 0.
     */
    public static float parseSize(Context context, String value) {
        // At xhdpi the density is 2, so "10" gives 20.0 and "abc" gives 0.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NumberParser.parseFloat(value, 0),
                context.getResources().getDisplayMetrics());
    }
}
