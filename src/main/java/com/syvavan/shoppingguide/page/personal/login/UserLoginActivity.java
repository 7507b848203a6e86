// Stand-in for the sign-in service, which can't be had here: a name and a button; the name is
// stored as the signed-in user that LoginChecker reads.
package com.syvavan.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TODO
    }
}
