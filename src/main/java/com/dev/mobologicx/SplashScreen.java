/*
 * Estimates how many roofing sheets a building needs and refreshes the figures on screen as the
 * user types. Three shared fields hold the state. buildingArea comes from the building area field
 * or from width × length. sheetArea comes from the sheet area field or from sheet width × height.
 * allowance is buildingArea with or without a 20% extra, chosen by two radio buttons. Each text
 * watcher, and each radio listener when it becomes checked, rewrites the state it owns and then
 * recomputes the count as allowance divided by sheetArea, truncated to a whole number. Two buttons
 * open fixed web pages through a view intent.
 */
package com.dev.mobologicx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {
    /**
     * These fields are shared by every listener below and stay 0 until the first edit. allowance
     * is derived from buildingArea and is the numerator of every sheet count, and sheetArea is the
     * divisor.
     */
    float buildingArea,sheetArea,allowance;
    /**
     * Looks up each view once and then wires the listeners, so all later work happens in those
     * callbacks. Each callback reads the fields exactly as the previous one left them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls, because those look up views only
        // in the layout it inflates.
        setContentView(R.layout.activity_splash_screen);

        // These are declared final because the anonymous listeners below read them. The two plain
        // buttons and remove_extra_button are never read inside a listener, so they are not final.
        final EditText building_area_edit_text = (EditText)findViewById(R.id.building_area_edit_text);
        final EditText building_width_edit_text = (EditText)findViewById(R.id.building_width_edit_text);
        final EditText building_length_edit_text = (EditText)findViewById(R.id.building_length_edit_text);

        final EditText sheet_area_edit_text = (EditText)findViewById(R.id.sheet_area_edit_text);
        final EditText sheet_width_edit_text = (EditText)findViewById(R.id.sheet_width_edit_text);
        final EditText sheet_height_edit_text = (EditText)findViewById(R.id.sheet_height_edit_text);

         Button buy_sheet_button = (Button)findViewById(R.id.buy_sheet_button);
        Button advertise_businees_button = (Button)findViewById(R.id.advertise_businees_button);
         final TextView building_area_text_view = (TextView)findViewById(R.id.building_area_text_view);
        final TextView sheet_area_text_view = (TextView)findViewById(R.id.sheet_area_text_view);
        final TextView roofing_sheeting_total_text_view = (TextView)findViewById(R.id.roofing_sheeting_total_text_view);
        final TextView calculated_allownce_text_view = (TextView)findViewById(R.id.calculated_allownce_text_view);

        // The building watchers read this button's checked state to decide whether the 20% extra
        // applies to a new area.
        final RadioButton add_extra_button = (RadioButton)findViewById(R.id.add_extra_button);
        RadioButton remove_extra_button = (RadioButton)findViewById(R.id.remove_extra_button);

        // Acts only when the button becomes checked; unchecking it does nothing here.
        add_extra_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // buildingArea * 20 is evaluated first in float, so the extra is not lost to
                    // integer division of 20/100. With buildingArea 100 this gives 100 + 2000/100
                    // = 120.
                    allowance = buildingArea + (buildingArea * 20/100);
                    // Appending a float to the label writes it in decimal form, so 120 appears as
                    // the label followed by 120.0.
                    calculated_allownce_text_view.setText(getResources().getString(R.string.calculated_allownce)+allowance);
                    try {
                        // The cast truncates toward zero, so a partial sheet is dropped: 120 / 3.5
                        // = 34.28 gives 34. With sheetArea 0 the count is 0.
                        int sheetRequired = sheetArea == 0 ? 0 : (int) (allowance / sheetArea);
                        roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        });

        // Drops the extra: allowance becomes the bare buildingArea, so a 100 area counts sheets
        // against 100 instead of 120.
        remove_extra_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    allowance = buildingArea;
                    calculated_allownce_text_view.setText(getResources().getString(R.string.calculated_allownce)+allowance);
                    try {
                        int sheetRequired = sheetArea == 0 ? 0 : (int) (allowance / sheetArea);
                        roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        });


        //all Building area edit text watchers are here
        building_area_edit_text.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does work in each watcher. The two earlier callbacks exist
            // because TextWatcher requires them, and they stay empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows the trimmed text as typed, even text that fails to parse below.
                building_area_text_view.setText(getResources().getString(R.string.area_of_building)+building_area_edit_text.getText().toString().trim());
                try {
                    // The 20% extra stays while add_extra_button is checked.
                    buildingArea = Float.parseFloat(building_area_edit_text.getText().toString().trim());
                    allowance = add_extra_button.isChecked() ? buildingArea + (buildingArea * 20/100) : buildingArea;
                    calculated_allownce_text_view.setText(getResources().getString(R.string.calculated_allownce)+allowance);
                } catch (NumberFormatException e) {
                    // On empty or non-numeric text, buildingArea and allowance drop to 0.
                    e.printStackTrace();
                    buildingArea = 0;
                    allowance = 0;
                    // After a parse failure the label ends in 0.0.
                    calculated_allownce_text_view.setText(getResources().getString(R.string.calculated_allownce)+allowance);
                }
                // The zero guard matters because float division by zero gives Infinity, which the
                // int cast would turn into Integer.MAX_VALUE. With no sheet size, the count shows
                // 0 instead.
                int sheetRequired = sheetArea == 0 ? 0 : (int) (allowance / sheetArea);
                roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));

            }
        });

        // Typing here recomputes buildingArea and replaces any value set from the area field, so
        // whichever building field was edited last decides the area. The length watcher repeats
        // this body, so an edit to either side has the same effect.
        building_width_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Width × length is used only when both are filled, for example 10 × 12 = 120.
                // Otherwise the direct area field is used, or 0 if that is empty too. Text that
                // does not parse, such as a lone "." while typing, gives 0.
                try {
                    // The check uses trimmed text, so a field holding only spaces counts as empty.
                    if (TextUtils.isEmpty(building_width_edit_text.getText().toString().trim()) || TextUtils.isEmpty(building_length_edit_text.getText().toString().trim())){
                        if (!TextUtils.isEmpty(building_area_edit_text.getText().toString().trim())){
                            building_area_text_view.setText(getResources().getString(R.string.area_of_building)+building_area_edit_text.getText().toString().trim());
                            // If the area field holds unparseable text, this throws, and the catch
                            // below sets the area to 0.
                            buildingArea =  Float.parseFloat(building_area_edit_text.getText().toString().trim());
                        }else {
                            // Shows a literal "0" here, while the product branch shows a float
                            // such as 120.0.
                            building_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                            buildingArea = 0;
                        }
                    }else {
                        float width = Float.parseFloat(building_width_edit_text.getText().toString().trim());
                        float length = Float.parseFloat(building_length_edit_text.getText().toString().trim());
                        // The label shows the float product, so 10 and 12 display as 120.0.
                        building_area_text_view.setText(getResources().getString(R.string.area_of_building)+width * length);
                        buildingArea = width * length;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A parse failure in either branch ends here and also clears any area set
                    // earlier from another field.
                    building_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                    buildingArea = 0;
                }
                // As in the area watcher, the 20% extra stays while add_extra_button is checked,
                // and the sheet total follows the new area.
                allowance = add_extra_button.isChecked() ? buildingArea + (buildingArea * 20/100) : buildingArea;
                calculated_allownce_text_view.setText(getResources().getString(R.string.calculated_allownce)+allowance);
                int sheetRequired = sheetArea == 0 ? 0 : (int) (allowance / sheetArea);
                roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));
            }
        });

        // This watcher has the same body as the width watcher, so any change to the area rule must
        // be made in both.
        building_length_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(building_width_edit_text.getText().toString().trim()) || TextUtils.isEmpty(building_length_edit_text.getText().toString().trim())){
                        if (!TextUtils.isEmpty(building_area_edit_text.getText().toString().trim())){
                            building_area_text_view.setText(getResources().getString(R.string.area_of_building)+building_area_edit_text.getText().toString().trim());
                            buildingArea =  Float.parseFloat(building_area_edit_text.getText().toString().trim());
                        }else {
                            building_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                            buildingArea = 0;
                        }
                    }else {
                        float width = Float.parseFloat(building_width_edit_text.getText().toString().trim());
                        float length = Float.parseFloat(building_length_edit_text.getText().toString().trim());
                        building_area_text_view.setText(getResources().getString(R.string.area_of_building)+width * length);
                        buildingArea = width * length;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    building_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                    buildingArea = 0;
                }
                allowance = add_extra_button.isChecked() ? buildingArea + (buildingArea * 20/100) : buildingArea;
                calculated_allownce_text_view.setText(getResources().getString(R.string.calculated_allownce)+allowance);
                int sheetRequired = sheetArea == 0 ? 0 : (int) (allowance / sheetArea);
                roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));

            }
        });

        //all sheet area edit text warchers are here
        sheet_area_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Unlike the building watchers, this one leaves allowance unchanged and only replaces
            // the divisor. With allowance 120, typing 3 gives 40 sheets.
            @Override
            public void afterTextChanged(Editable s) {
                sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+sheet_area_edit_text.getText().toString().trim());
                try {
                    // Typing here replaces any sheetArea set from width × height, so the sheet
                    // field edited last wins.
                    sheetArea = Float.parseFloat(sheet_area_edit_text.getText().toString().trim());
                    int sheetRequired = sheetArea == 0 ? 0 : (int) (allowance / sheetArea);
                    roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Empty or non-numeric text shows 0 sheets, and sheetArea drops to 0.
                    sheetArea = 0;
                    // The label set above still shows the text as typed, while the count falls to
                    // 0.
                    roofing_sheeting_total_text_view.setText("0");
                }
            }
        });

        // Mirrors the building width watcher for the sheet size, but ends by recomputing only the
        // count, because allowance does not depend on the sheet.
        sheet_width_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sheet width × height overrides the sheet area field only when both are filled,
                // for example 0.8 × 3 = 2.4. Otherwise the area field is used, or 0 if it is
                // empty. Text that does not parse gives 0.
                try {
                    if (TextUtils.isEmpty(sheet_width_edit_text.getText().toString().trim()) || TextUtils.isEmpty(sheet_height_edit_text.getText().toString().trim())){
                        if (!TextUtils.isEmpty(sheet_area_edit_text.getText().toString().trim())){
                            sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+sheet_area_edit_text.getText().toString().trim());
                            sheetArea =  Float.parseFloat(sheet_area_edit_text.getText().toString().trim());
                        }else {
                            sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                            sheetArea = 0;
                        }
                    }else {
                        // The second factor is read from the height field, under the local name
                        // length.
                        float width = Float.parseFloat(sheet_width_edit_text.getText().toString().trim());
                        float length = Float.parseFloat(sheet_height_edit_text.getText().toString().trim());
                        sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+width * length);
                        sheetArea = width * length;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                    sheetArea = 0;
                }

                // Runs after either branch above, including the catch, so the count always matches
                // the sheetArea just set.
                try {
                    // If the pair and the area field are all empty, sheetArea is 0, and so is
                    // the count.
                    int sheetRequired = sheetArea == 0 ? 0 : (int)(allowance / sheetArea);
                    roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This watcher has the same body as the sheet width watcher, so editing either sheet
        // dimension refreshes sheetArea and the count.
        sheet_height_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(sheet_width_edit_text.getText().toString().trim()) || TextUtils.isEmpty(sheet_height_edit_text.getText().toString().trim())){
                        if (!TextUtils.isEmpty(sheet_area_edit_text.getText().toString().trim())){
                            sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+sheet_area_edit_text.getText().toString().trim());
                            sheetArea =  Float.parseFloat(sheet_area_edit_text.getText().toString().trim());
                        }else {
                            sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                            sheetArea = 0;
                        }
                    }else {
                        float width = Float.parseFloat(sheet_width_edit_text.getText().toString().trim());
                        float length = Float.parseFloat(sheet_height_edit_text.getText().toString().trim());
                        sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+width * length);
                        sheetArea = width * length;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    sheet_area_text_view.setText(getResources().getString(R.string.area_of_building)+"0");
                    sheetArea = 0;
                }
                try {
                    int sheetRequired = sheetArea == 0 ? 0 : (int) (allowance / sheetArea);
                    roofing_sheeting_total_text_view.setText(String.valueOf(sheetRequired));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Opens a fixed web page through an ACTION_VIEW intent. Android hands the intent to an app
        // that can show it, such as a browser.
        buy_sheet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://sheetstore.example/nigeria-roofing-sheets-best-prices/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });
        // Works like the buy button, with a different page.
        advertise_businees_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://sheetstore.example/how-to-boost-sales/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });

    }
}
