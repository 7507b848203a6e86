/*
 * Shows the search layout and places one DtkSearchFragment, given the search string, in its
 * container.
 */
package com.syvavan.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app785440.R;

/**
 * Hosts the search screen, DtkSearchFragment, opened from the home search bar.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Adds the fragment only on a fresh start; after a recreation the fragment manager
        // restores it, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_container, DtkSearchFragment.newInstance(getString(R.string.search)))
                    .commit();
        }
    }
}
