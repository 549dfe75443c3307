/*
 * A support Fragment base that keeps its host BaseActivity from onAttach, logs lifecycle steps and
 * brackets lifecycle callbacks with NBS tracing calls. Navigation helpers start the FRAGMENT_VIEW
 * action with the fragment class name and optional arguments. Every startActivity call also passes
 * the current title. requestPermissions checks, requests and routes results to onPermissionGranted
 * or onPermissionDenied, and shows a settings dialog when the user has blocked further prompts.
 */
package com.android.common.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.R;
import com.android.common.activity.BaseActivity;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class BaseFragment extends Fragment {

    public NBSTraceUnit _nbs_trace;
    private BaseActivity mActivity;
    /**
     * Taken from the runtime class, so log lines name the concrete subclass.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws; setTitle and startActivity depend
        // on this field, which stays null before attach.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "outState");
    }

    @Override
    public void onResume() {
        // The begin and end session calls enclose super.onResume, so the measured span covers the
        // superclass work.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.android.common.fragment.BaseFragment");
        super.onResume();
        Log.i(TAG, "onResume");
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.android.common.fragment.BaseFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint " + isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.android.common.fragment.BaseFragment");
        Log.i(TAG, "onCreateView");
        // Subclasses override this to supply a view; the end call also receives the container.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),container,"com.android.common.fragment.BaseFragment");
        return view;
    }

    public BaseActivity getBaseActivity() {
        // Unlike mActivity, this casts whatever activity is current at call time.
        return (BaseActivity) getActivity();
    }

    public void setTitle(CharSequence title) {
        mActivity.setTitle(title);
    }

    public void setTitle(int titleId) {
        mActivity.setTitle(titleId);
    }

    @Override
    public void startActivity(Intent intent) {
        // 将当前Activity的标题传给目标页面
        intent.putExtra("leftViewText", mActivity.getTitle());
        // The "leftViewText" extra is added to every launch made through this method, including
        // startFragment and the settings intent.
        super.startActivity(intent);
    }

    public void startFragment(Class<?> cls, Bundle args) {
        // The class name and argument bundle travel as extras under the keys defined by
        // BaseActivity, for whichever activity handles this action.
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
        // startActivityForResult bypasses the override above, so no title extra is added; the
        // result returns to this fragment with requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void startFragmentForResult(Class<?> cls, Bundle args, int requestCode) {
        Intent intent = new Intent("com.android.common.intent.action.FRAGMENT_VIEW");
        intent.putExtra(BaseActivity.EXTRA_CLASS, cls.getName());
        intent.putExtra(BaseActivity.EXTRA_ARGUMENTS, args);
        startActivityForResult(intent, requestCode);
    }

    private void showPermissionDialog() {
        // Back and outside touches are both disabled, so only the two buttons can close the
        // dialog: one opens app settings and the other finishes the activity.
        AlertDialog mPermissionDialog = new AlertDialog.Builder(getContext())
            .setTitle(R.string.warning)
            .setMessage(R.string.permisson_setting)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_setting_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's package name opens the app's own details
                    // page.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }
            })
            .setNegativeButton(R.string.dialog_setting_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            })
            .create();
        mPermissionDialog.setCanceledOnTouchOutside(false);
        mPermissionDialog.setCancelable(false);
        mPermissionDialog.show();
    }

    /**
     * The default only logs; subclasses override it to act once permissions are held.
     */
    public void onPermissionGranted() {
        Log.w(TAG, "已授予权限");
    }

    public void onPermissionDenied() {
        ToastUtil.showLongToast(getContext(), "缺少使用该功能的必要权限");
        Log.w(TAG, "权限被拒绝");
    }

    public void requestPermissions(@NonNull String... permissions) {
        // Before Android M, permissions are granted at install time, so success is reported at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted();
            return;
        }
        boolean hasGranted = true;
        // The loop stops at the first missing permission and then requests the whole list; an
        // empty list counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                hasGranted = false;
                break;
            }
        }
        if (!hasGranted) {
            requestPermissions(permissions, BaseActivity.REQUEST_PERMISSION_CODE);
        } else {
            onPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BaseActivity.REQUEST_PERMISSION_CODE: {
                // The flag starts true only when results are present, and the first denial settles
                // the outcome.
                boolean isAllOpenPermission = grantResults.length > 0;
                // 通过校验
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // A denial without rationale means the user chose not to be asked again,
                        // so the settings dialog replaces both callbacks.
                        if (!shouldShowRequestPermissionRationale(permissions[i])) {
                            // 用户勾选了禁止询问，因此需要前往权限设置页面手动授予
                            showPermissionDialog();
                            return;
                        }
                        isAllOpenPermission = false;
                        break;
                    }
                }
                if (isAllOpenPermission) {
                    onPermissionGranted();
                } else {
                    onPermissionDenied();
                }
                break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end marker follows it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Visibility is reported to the session before the superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.android.common.fragment.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.android.common.fragment.BaseFragment");
    }
}
