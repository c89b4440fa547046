/*
 * Checks that the resources Robolectric loads agree with the compiled R class. One test inflates
 * the welcome layout and looks its id back up by entry name. The other walks every nested R type
 * and compares each field's constant with the id the runtime resolves by name.
 */
package com.cynonex.zhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The aapt-packed table under Robolectric: a shipped layout inflates, and every packed resource has R.java's id. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void shippedLayoutInflatesThroughItsRId() {
        Context context = RuntimeEnvironment.getApplication();
        View welcome = LayoutInflater.from(context).inflate(R.layout.welcome, null);
        assertTrue(welcome.getContext().getResources().getResourceEntryName(R.layout.welcome).equals("welcome"));
    }

    @Test
    public void everyPackedResourceHasTheIdOfTheCheckedInR() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int packed = 0;
        for (Class<?> type : R.class.getClasses()) {
            // styleable holds attribute arrays and indexes, not resource ids, so there is nothing
            // to compare.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getFields()) {
                // getIdentifier gives 0 for a name the table lacks; those fields are skipped, not
                // failed.
                int id = res.getIdentifier(field.getName(), type.getSimpleName(), "com.cynonex.zhanggui");
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                    packed++;
                }
            }
        }
        // Fails a run where nothing matched, for example when a wrong package name makes every
        // lookup give 0.
        assertTrue(packed > 0);
    }
}
