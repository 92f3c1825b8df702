package com.talrilix.tikkikfastdownloader.webbrowser.Guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.tikkikfastdownloader.webbrowser.R;

/**
 * Guide categories: one button per category. Picking one stores its position (0 to 15) in
 * selectedCategory, which UC_EMainActivitynew and UC_EGuideTipsActivity read, and opens the hints.
 */
public class UC_EMainHomeActivity extends AppCompatActivity implements View.OnClickListener {
    public static int selectedCategory;
    public LinearLayout categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uceactivity_mainhome);
        // The buttons stand in category order, so a button's position is its category.
        categories = findViewById(R.id.categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            categories.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        selectedCategory = categories.indexOfChild(v);
        startActivity(new Intent(this, UC_EMainActivitynew.class));
    }
}
