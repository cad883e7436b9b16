/*
 * Robolectric tests that check the generated R class against the resources the app actually
 * packages. Each nested R type's int fields must resolve to a resource of the same type and name.
 * The manifest label and Play Services meta-data must match their resource values, and the
 * AdsAttrs styleable must read ad attributes from an attribute set.
 */
package com.dorrazo.momolandpianogame2018;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesAPackagedResource() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable fields hold int arrays and attribute indexes rather than resource IDs, so
            // getInt would fail or return meaningless IDs.
            if (type == R.styleable.class) continue;
            for (Field f : type.getFields()) {
                // R fields are static, so no instance is passed.
                int id = f.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Dotted resource names become underscored field names, e.g. Theme.AppCompat maps
                // to Theme_AppCompat.
                assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void appStartsWithItsLabelAndPlayServicesVersion() throws Exception {
        PackageManager pm = app.getPackageManager();
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(pm).toString());
        // Reads the manifest meta-data entry, which must equal the integer resource.
        int version = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version");
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), version);
    }

    @Test
    public void adViewAttributesAreReadThroughAdsAttrs() {
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        // Only adSize and adUnitId were supplied, so adSizes reads as null.
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
        a.recycle();
    }
}
