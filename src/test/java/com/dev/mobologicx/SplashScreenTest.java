/*
 * Robolectric tests that start the app's launcher activity and drive its screen only through
 * views: they type into edit fields, click buttons and read back the shown text. Each test gets a
 * fresh activity from the setup method, then checks how the allowance and the sheet count are
 * recalculated, and which links the buttons open.
 */
package com.dev.mobologicx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Replaced before every test, so typed values never carry from one test to the next.
     */
    private SplashScreen activity;

    /** Starts the app as the launcher does: the launch intent that the manifest declares. */
    @Before
    public void start() throws Exception {
        // Looks up the launcher intent rather than naming the class, so the test also checks that
        // the manifest launches SplashScreen; any other launcher class fails the cast below.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any test types.
        activity = (SplashScreen) Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Each test reads results right after this call, which relies on the screen recalculating
     * synchronously on every text change.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheAppNameInTheActionBar() {
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void buildingAreaTyped() {
        type(R.id.building_area_edit_text, " 100 ");
        assertEquals("Area: 100", shown(R.id.building_area_text_view));
        assertEquals("Allowance: 100.0", shown(R.id.calculated_allownce_text_view));
        // Text that is not a number counts as 0.
        type(R.id.building_area_edit_text, "abc");
        assertEquals("Allowance: 0.0", shown(R.id.calculated_allownce_text_view));
    }

    @Test
    public void buildingAreaFromWidthTimesLength() {
        // When both width and length are filled in, their product (10 × 12 = 120) replaces the
        // typed area of 50. The sheet count follows: 120 / 4 = 30.
        type(R.id.building_area_edit_text, "50");
        type(R.id.sheet_area_edit_text, "4");
        type(R.id.building_width_edit_text, "10");
        type(R.id.building_length_edit_text, "12");
        assertEquals("Allowance: 120.0", shown(R.id.calculated_allownce_text_view));
        assertEquals("30", shown(R.id.roofing_sheeting_total_text_view));
        // With one dimension cleared, the typed area of 50 is used again.
        type(R.id.building_width_edit_text, "");
        assertEquals("Allowance: 50.0", shown(R.id.calculated_allownce_text_view));
        type(R.id.building_area_edit_text, "");
        type(R.id.building_length_edit_text, "");
        assertEquals("Area: 0", shown(R.id.building_area_text_view));
        assertEquals("Allowance: 0.0", shown(R.id.calculated_allownce_text_view));
        // Half-typed numbers count as 0 and do not stop the screen.
        type(R.id.building_area_edit_text, ".");
        type(R.id.building_width_edit_text, "10");
        type(R.id.building_length_edit_text, ".");
        type(R.id.building_width_edit_text, "-");
        assertEquals("Allowance: 0.0", shown(R.id.calculated_allownce_text_view));
    }

    @Test
    public void sheetCountFromSheetArea() {
        type(R.id.building_area_edit_text, "120");
        // 120 / 3.5 = 34.29, which is shown as 34.
        type(R.id.sheet_area_edit_text, "3.5");
        assertEquals("Area: 3.5", shown(R.id.sheet_area_text_view));
        assertEquals("34", shown(R.id.roofing_sheeting_total_text_view));
        type(R.id.sheet_area_edit_text, "");
        assertEquals("0", shown(R.id.roofing_sheeting_total_text_view));
    }

    @Test
    public void sheetCountFromSheetWidthTimesHeight() {
        type(R.id.building_area_edit_text, "120");
        type(R.id.sheet_area_edit_text, "10");
        // A sheet of width 2 and height 1.5 gives an area of 3, which overrides the typed 10: 120
        // / 3 = 40.
        type(R.id.sheet_width_edit_text, "2");
        type(R.id.sheet_height_edit_text, "1.5");
        assertEquals("40", shown(R.id.roofing_sheeting_total_text_view));
        // With the height cleared, the typed sheet area is used again: 120 / 10 = 12.
        type(R.id.sheet_height_edit_text, "");
        assertEquals("12", shown(R.id.roofing_sheeting_total_text_view));
        // Non-numeric dimensions count as 0, so the sheet area is 0 and the count shows 0 rather
        // than failing.
        type(R.id.sheet_height_edit_text, ".");
        type(R.id.sheet_width_edit_text, "-");
        assertEquals("0", shown(R.id.roofing_sheeting_total_text_view));
    }

    @Test
    public void extraTwentyPercentAddedAndRemoved() {
        RadioButton add = activity.findViewById(R.id.add_extra_button);
        RadioButton remove = activity.findViewById(R.id.remove_extra_button);
        type(R.id.building_area_edit_text, "100");
        type(R.id.sheet_area_edit_text, "4");
        // With the extra checked, the allowance is 100 × 1.2 = 120, giving 120 / 4 = 30 sheets.
        // Later edits keep the extra: 200 → 240 → 60 sheets.
        add.performClick();
        assertEquals("Allowance: 120.0", shown(R.id.calculated_allownce_text_view));
        assertEquals("30", shown(R.id.roofing_sheeting_total_text_view));
        type(R.id.building_area_edit_text, "200");
        assertEquals("Allowance: 240.0", shown(R.id.calculated_allownce_text_view));
        assertEquals("60", shown(R.id.roofing_sheeting_total_text_view));
        remove.performClick();
        // The two options exclude each other, so checking remove unchecks add.
        assertFalse(add.isChecked());
        assertEquals("Allowance: 200.0", shown(R.id.calculated_allownce_text_view));
        assertEquals("50", shown(R.id.roofing_sheeting_total_text_view));
    }

    private void assertOpens(int button, String url) {
        ((Button) activity.findViewById(button)).performClick();
        // Each call takes the next queued start intent, so clicks must be checked in the order
        // they happen. The value is null if the click started nothing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(url), started.getData());
    }

    @Test
    public void buySheetsAndAdvertiseOpenTheirPages() {
        assertOpens(R.id.buy_sheet_button, "http://sheetstore.example/nigeria-roofing-sheets-best-prices/");
        assertOpens(R.id.advertise_businees_button, "http://sheetstore.example/how-to-boost-sales/");
    }
}
