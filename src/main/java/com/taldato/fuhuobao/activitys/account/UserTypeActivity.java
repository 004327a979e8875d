/*
 * Plain screen that only inflates activity_user_type; it binds no views and handles no input.
 */
package com.taldato.fuhuobao.activitys.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taldato.fuhuobao.R;

public class UserTypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type);



    }
}
