/*
 * Turns colour text into an ARGB int through Color.parseColor. It returns 0 instead of throwing,
 * so a bad value leaves its target transparent.
 */
package sdk.render.engine.core.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorParser {

    /**
     * "#RRGGBB" or "#AARRGGBB" to an ARGB int. An empty or unparsable value gives 0, transparent.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
