/*
 * Pins down two helpers. DateUtil.compareDate accepts an end date on or after the begin date,
 * comparing them as dates rather than text. StringUtil's emptiness checks and number parsing take
 * null or bad input and give 0 instead of throwing.
 */
package com.cynonex.EvFramework.util.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LangUtilTest {

    @Test
    public void compareDateParsesDatesAndRejectsEndBeforeBegin() {
        // As text "2024-5-3" sorts after "2024-5-10"; as dates it is earlier
        assertTrue(DateUtil.compareDate("2024-5-3", "2024-5-10"));
        // Month rollover: September 30 comes before October 1 even though "9" sorts after "1" as
        // text.
        assertTrue(DateUtil.compareDate("2024-9-30", "2024-10-1"));
        // Same day, padded and unpadded
        assertTrue(DateUtil.compareDate("2024-05-03", "2024-5-3"));
        assertFalse(DateUtil.compareDate("2024-5-10", "2024-5-3"));
        // Year boundary: the year decides before the month and the day.
        assertFalse(DateUtil.compareDate("2025-1-1", "2024-12-31"));
    }

    @Test
    public void stringUtilTakesNullAndBadInput() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertFalse(StringUtil.isEmpty("a"));
        assertFalse(StringUtil.isNotEmpty(null));

        assertEquals(0, StringUtil.toInt(null));
        assertEquals(0, StringUtil.toInt(""));
        assertEquals(0, StringUtil.toInt("abc"));
        // Negative numbers still parse, so 0 is only the fallback.
        assertEquals(-1, StringUtil.toInt("-1"));

        assertEquals(0f, StringUtil.toFloat(null), 0f);
        assertEquals(0f, StringUtil.toFloat("abc"), 0f);
        assertEquals(12.5f, StringUtil.toFloat("12.5"), 0f);
    }
}
