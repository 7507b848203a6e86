// Stand-in for the sign-in service, which can't be had here: a name and a button; the name is
// stored as the signed-in user that LoginChecker reads.
package com.syvavan.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.util.common.LoginChecker;

/**
 * Asks for a name and trims it when the button is tapped. An empty name puts an error on the field
 * and keeps the screen open. Any other name is saved through LoginChecker.setUserName and the
 * activity finishes.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        final EditText name = (EditText) findViewById(R.id.et_login_name);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a name of only spaces counts as empty: "  " becomes "" and
                // is rejected.
                String text = name.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    name.setError(getString(R.string.login_name_empty));
                    return;
                }
                LoginChecker.setUserName(UserLoginActivity.this, text);
                // Finishes only after the name is stored, so the screen beneath can read it as
                // soon as it resumes.
                finish();
            }
        });
    }
}
