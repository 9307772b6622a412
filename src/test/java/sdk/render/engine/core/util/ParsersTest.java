/*
 * Checks the three string parsers: colours with alpha, without alpha and blank; floats falling
 * back to the default; and dp conversion at a set density.
 */
package sdk.render.engine.core.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    @Test
    public void colorsAreArgbOrTransparent() {
        assertEquals(0x80112233, ColorParser.parseColor("#80112233"));
        // Six hex digits get full opacity, an alpha of 0xFF.
        assertEquals(0xFF112233, ColorParser.parseColor("#112233"));
        assertEquals(0, ColorParser.parseColor(""));
        assertEquals(0, ColorParser.parseColor(null));
    }

    @Test
    public void numbersFallBackToTheDefault() {
        assertEquals(2.5f, NumberParser.parseFloat("2.5", 7f), 0f);
        assertEquals(7f, NumberParser.parseFloat("", 7f), 0f);
        assertEquals(7f, NumberParser.parseFloat(null, 7f), 0f);
        assertEquals(7f, NumberParser.parseFloat("abc", 7f), 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizesAreDpAtTheDisplayDensity() {
        Application context = RuntimeEnvironment.getApplication();
        assertEquals(20f, DimensionParser.parseSize(context, "10"), 0f);
        assertEquals(0f, DimensionParser.parseSize(context, "abc"), 0f);
    }
}
