/*
 * A framework PreferenceFragment base with the same title setters and FRAGMENT_VIEW launchers as
 * BaseFragment. It keeps no activity field, so each call uses getActivity() and fails when the
 * fragment is detached. Unlike BaseFragment, its startActivity adds no title extra, and it has no
 * permission handling or tracing. PreferenceFragment needs API 11, as the TargetApi annotation
 * marks.
 */
package com.android.common.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.android.common.activity.BaseActivity;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BasePreferenceFragment extends PreferenceFragment {

    @Override
    public void onAttach(Activity activity) {
        // No state is kept here, unlike BaseFragment, which stores the activity.
        super.onAttach(activity);
    }

    /**
     * The host must be a BaseActivity, or this cast throws.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void setTitle(CharSequence title) {
        getActivity().setTitle(title);
    }

    public void setTitle(int titleId) {
        getActivity().setTitle(titleId);
    }

    @Override
    public void startActivity(Intent intent) {
        // The intent passes through unchanged, with no "leftViewText" extra.
        super.startActivity(intent);
    }

    public void startFragment(Class<?> cls, Bundle args) {
        // The intent uses the same action and extras as BaseFragment.startFragment, so one handler
        // serves both kinds of fragment.
        Intent intent = new Intent("com.android.common.intent.action.FRAGMENT_VIEW");
        intent.putExtra(BaseActivity.EXTRA_CLASS, cls.getName());
        intent.putExtra(BaseActivity.EXTRA_ARGUMENTS, args);
        startActivity(intent);
    }

    public void startFragment(Class<?> cls) {
        Intent intent = new Intent("com.android.common.intent.action.FRAGMENT_VIEW");
        intent.putExtra(BaseActivity.EXTRA_CLASS, cls.getName());
        startActivity(intent);
    }

    public void startFragmentForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent("com.android.common.intent.action.FRAGMENT_VIEW");
        intent.putExtra(BaseActivity.EXTRA_CLASS, cls.getName());
        // The result returns to this fragment's onActivityResult with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void startFragmentForResult(Class<?> cls, Bundle args, int requestCode) {
        Intent intent = new Intent("com.android.common.intent.action.FRAGMENT_VIEW");
        intent.putExtra(BaseActivity.EXTRA_CLASS, cls.getName());
        intent.putExtra(BaseActivity.EXTRA_ARGUMENTS, args);
        startActivityForResult(intent, requestCode);
    }
}
