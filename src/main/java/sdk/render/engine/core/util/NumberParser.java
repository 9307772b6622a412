/*
 * Parses float text without throwing. A null, empty or malformed string gives back the caller's
 * default, and the caller picks what that default means.
 */
package sdk.render.engine.core.util;

import android.text.TextUtils;

public class NumberParser {

    /**
     * The number, or defaultValue for an empty or unparsable value.
     */
    public static float parseFloat(String value, float defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // A NumberFormatException from malformed text is caught below and becomes the default.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
