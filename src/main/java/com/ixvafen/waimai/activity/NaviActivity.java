/*
 * Declares an activity that adds nothing to AppCompatActivity's behavior.
 */
package com.ixvafen.waimai.activity;

import android.support.v7.app.AppCompatActivity;

public class NaviActivity extends AppCompatActivity {
}
