/*
 * Reads the stored footprint once in onCreate and hands it to a GoodsLineAdapter on a ListView.
 * The empty view shows when that list has no items, and the back area finishes the activity. Goods
 * recorded while this screen is open appear only when it is created again.
 */
package com.syvavan.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.ui.adapter.GoodsLineAdapter;

/**
 * The footprint: the goods the user opened from a list, newest first.
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        findViewById(R.id.linear_browse_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.list_browse_goods);
        list.setEmptyView(findViewById(R.id.tv_browse_none));
        list.setAdapter(new GoodsLineAdapter(this, FootprintStore.list(this)));
    }
}
