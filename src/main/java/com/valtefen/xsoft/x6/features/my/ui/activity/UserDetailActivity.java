package com.valtefen.xsoft.x6.features.my.ui.activity;
public class UserDetailActivity extends android.app.Activity {
    public static android.content.Intent newIntent(android.content.Context c, long t) { return new android.content.Intent(); }
}
