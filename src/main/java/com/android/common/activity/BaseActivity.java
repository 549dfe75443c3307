/*
 * Provides a base AppCompat activity that shows a custom toolbar title and back arrow, hosts one
 * fragment in the R.id.content container, and wraps keyboard, toast, snackbar, menu and runtime
 * permission helpers. onCreate reads the theme's toolbar title appearance and up indicator before
 * any layout exists. Each setContentView overload then installs the R.id.action_bar toolbar
 * through setSupportActionBar and loads either the fragment named by a FRAGMENT_VIEW intent or the
 * one restored after recreation. The hosted fragment is kept in mFragment so that back presses
 * reach it first. Permission checks report through onPermissionGranted and onPermissionDenied,
 * which subclasses can override.
 */
package com.android.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.R;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken from the runtime class, so lifecycle logs show the concrete subclass name rather than
     * BaseActivity.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Written by startFragment as the fragment's class name; loadFragment also accepts a Class
     * object stored under this key.
     */
    public static final String EXTRA_CLASS     = "fragment_class";
    public static final String EXTRA_ARGUMENTS = "fragment_arguments";

    /**
     * Fragment currently in R.id.content, set by loadFragment and replaceFragment and consulted by
     * onBackPressed; setFragment does not update it.
     */
    private BaseFragment mFragment;
    /**
     * Kept from onCreate because loadFragment runs later, from setContentView, and must tell a
     * fresh start from a recreation.
     */
    private Bundle mSavedInstanceState;

    /**
     * Text appearance style id read from the theme's toolbar style in init; 0 when the style
     * defines none.
     */
    private int titleTextAppearance;

    /**
     * TextView with id action_bar_title; stays null when the layout has none, and then the title
     * setters only change the activity title.
     */
    private TextView customTitle;

    /**
     * Remembered so that a toolbar installed later by setSupportActionBar gets the same arrow
     * state.
     */
    private boolean   isDisplayHomeAsUpEnabled = false;
    private Drawable  navigationIcon;
    private Toolbar   mToolbar;
    private Snackbar  mSnackbar;

    /**
     * Request code for runtime permission requests; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    public static final int REQUEST_PERMISSION_CODE = 0x1005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        Log.i(TAG, "onCreate");
        // Runs after super.onCreate, so a subclass that calls setContentView after super.onCreate
        // finds titleTextAppearance and navigationIcon already resolved.
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initToolBar();
        // Must follow super.setContentView, since loadFragment returns early when R.id.content is
        // not yet in the view tree.
        loadFragment();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolBar();
        loadFragment();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolBar();
        loadFragment();
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        // The built-in title is hidden and customTitle shows the text instead, styled with the
        // theme's title appearance. A null toolbar clears mToolbar, and the later
        // setDisplayHomeAsUpEnabled call then only records the flag.
        super.setSupportActionBar(toolbar);
        mToolbar = toolbar;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (toolbar != null) {
            customTitle = (TextView) toolbar.findViewById(R.id.action_bar_title);
            if (customTitle != null) {
                customTitle.setTextAppearance(this, titleTextAppearance);
                customTitle.setText(getTitle());
            }
        }
        // Reapplies the stored arrow state to the newly installed toolbar.
        setDisplayHomeAsUpEnabled(isDisplayHomeAsUpEnabled);
    }

    /**
     * Reads two values from the theme: the title text appearance from the resolved toolbarStyle,
     * and the up indicator drawable via the resolved homeAsUpIndicator resource. Each
     * TintTypedArray is recycled right after its value is copied out, because a recycled array
     * must not be read again.
     */
    private void init() {
        // 获取toolbar title font
        TypedValue typedValue = new TypedValue();
        TintTypedArray titleTextAppearanceTypeArray;
        int titleTextAppearanceResId;
        int resId;
        // font in toolbar
        getTheme().resolveAttribute(R.attr.toolbarStyle, typedValue, true);
        resId = typedValue.resourceId;
        titleTextAppearanceTypeArray = TintTypedArray.obtainStyledAttributes(this, resId, R.styleable.Toolbar);
        titleTextAppearanceResId = R.styleable.Toolbar_titleTextAppearance;
        titleTextAppearance = titleTextAppearanceTypeArray.getResourceId(titleTextAppearanceResId, 0);
        titleTextAppearanceTypeArray.recycle();

        getTheme().resolveAttribute(R.attr.homeAsUpIndicator, typedValue, true);
        resId = typedValue.resourceId;
        TintTypedArray actionBarTypeArray = TintTypedArray.obtainStyledAttributes(this, resId, R.styleable.ActionBar);
        navigationIcon = actionBarTypeArray.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
        actionBarTypeArray.recycle();
    }

    /**
     * When the current layout has no action_bar view, this passes null and so clears mToolbar.
     */
    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
        setSupportActionBar(toolbar);
    }

    /**
     * 是否显示ToolBar标题
     *
     * @param showTitle
     */
    public void setDisplayShowTitleEnabled(boolean showTitle) {
        // Without a custom title view this does nothing.
        if (customTitle != null) {
            customTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示返回箭头
     *
     * @param showHomeAsUp
     */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        // Saved before the null check so the state survives until a toolbar exists.
        isDisplayHomeAsUpEnabled = showHomeAsUp;

        final Toolbar mToolbar = this.mToolbar;
        if (mToolbar == null) {
            return;
        }
        if (showHomeAsUp) {
            // Clicks go through onBackPressed, so the hosted fragment gets the first chance to
            // handle them.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // navigationIcon comes from the theme lookup in init.
            mToolbar.setNavigationIcon(navigationIcon);
        } else {
            mToolbar.setNavigationOnClickListener(null);
            mToolbar.setNavigationIcon(null);
        }
    }

    /**
     * get toolbar navigation button view
     *
     * @param toolbar
     * @return
     */
    private View getNavButtonView(Toolbar toolbar) {
        // Reads Toolbar's private mNavButtonView field by reflection; if the field is absent or
        // unreadable the exception is logged and null is returned.
        View view = null;
        try {
            Field navButtonView = Toolbar.class.getDeclaredField("mNavButtonView");
            navButtonView.setAccessible(true);
            view = (View) navButtonView.get(toolbar);
        } catch (Exception e) {
            Log.w(TAG, "", e);
        }
        return view;
    }

    public Toolbar getToolbar() {
        // Retries the lookup in case the layout was set without going through these setContentView
        // overloads; still null when no action_bar view exists.
        if (mToolbar == null) {
            initToolBar();
            return mToolbar == null ? null : mToolbar;
        }
        return mToolbar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Looked up lazily across the whole window, so a title set before setSupportActionBar ran
        // can still reach the custom view.
        if (customTitle == null) {
            customTitle = (TextView) findViewById(R.id.action_bar_title);
        }

        if (customTitle != null) {
            customTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (customTitle == null) {
            customTitle = (TextView) findViewById(R.id.action_bar_title);
        }

        if (customTitle != null) {
            customTitle.setText(titleId);
        }
    }

    /**
     * Action of the implicit intent built by the startFragment methods; the activity that receives
     * it reads the class and arguments extras in loadFragment.
     */
    protected static final String ACTION_FRAGMENT_VIEW = "com.android.common.intent.action.FRAGMENT_VIEW";

    /**
     * The class travels as its name string and is resolved again with Class.forName; a null bundle
     * gives the fragment null arguments.
     */
    public void startFragment(Class<?> fl, Bundle bundle) {
        Intent intent = new Intent(ACTION_FRAGMENT_VIEW);
        intent.putExtra(EXTRA_CLASS, fl.getName());
        intent.putExtra(EXTRA_ARGUMENTS, bundle);
        startActivity(intent);
    }

    public void startFragment(Class<?> fl) {
        Intent intent = new Intent(ACTION_FRAGMENT_VIEW);
        intent.putExtra(EXTRA_CLASS, fl.getName());
        startActivity(intent);
    }

    /**
     * The resultCode argument is passed as the request code, so it is the value returned to
     * onActivityResult.
     */
    public void startFragmentForResult(Class<?> fl, Bundle bundle, int resultCode) {
        Intent intent = new Intent(ACTION_FRAGMENT_VIEW);
        intent.putExtra(EXTRA_CLASS, fl.getName());
        intent.putExtra(EXTRA_ARGUMENTS, bundle);
        startActivityForResult(intent, resultCode);
    }

    public void startFragmentForResult(Class<?> fl, int resultCode) {
        Intent intent = new Intent(ACTION_FRAGMENT_VIEW);
        intent.putExtra(EXTRA_CLASS, fl.getName());
        startActivityForResult(intent, resultCode);
    }

    private void loadFragment() {
        // On recreation the FragmentManager has already restored the fragment, so it is adopted
        // instead of creating a second one; mFragment stays null if the restored one is not a
        // BaseFragment.
        if (mSavedInstanceState != null) {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content);
            if (restored instanceof BaseFragment) mFragment = (BaseFragment) restored;
            return;
        }
        Intent intent = getIntent();
        // Only intents with the fragment action load anything; other launches leave the container
        // to the subclass.
        if (!ACTION_FRAGMENT_VIEW.equals(intent.getAction())) return;
        // Both String and Class are Serializable, so this one call reads either form of the extra.
        final Object extra = intent.getSerializableExtra(EXTRA_CLASS);
        final Class fragmentClass;
        try {
            // An unknown class name is logged and nothing is loaded.
            fragmentClass = extra instanceof String ? Class.forName((String) extra) : (Class) extra;
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "", e);
            return;
        }
        if (fragmentClass == null) return;
        // For example, startFragment(MyFragment.class) stores "com.app.MyFragment", which is
        // resolved back to the class and tagged "MyFragment".
        loadFragment(fragmentClass, intent.getBundleExtra(EXTRA_ARGUMENTS), fragmentClass.getSimpleName());
    }

    public void loadFragment(Class<?> fl, Bundle bundle) {
        loadFragment(fl, bundle, null);
    }

    /**
     * With a tag, an existing fragment with that tag is reused and no transaction runs; otherwise
     * the class is created through its no-argument constructor, given the bundle and placed into
     * R.id.content. Instantiation and access errors are printed and leave the container empty.
     */
    public void loadFragment(Class<?> fl, Bundle bundle, String tag) {
        try {
            View content = findViewById(R.id.content);
            // Activities whose layout lacks R.id.content are left untouched.
            if (content == null) return;
            if (tag != null) {
                mFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            }
            // The container is shown even when an existing fragment is reused.
            content.setVisibility(View.VISIBLE);
            if (mFragment == null) {
                mFragment = (BaseFragment) fl.newInstance();
                mFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content, mFragment, tag);
                // commit is asynchronous, so the fragment attaches later although mFragment is
                // already set.
                ft.commit();
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the transaction uncommitted; the caller must commit it, and mFragment is not
     * changed.
     */
    public FragmentTransaction setFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        return fragmentTransaction;
    }

    public BaseFragment getFragment() {
        return mFragment;
    }

    /**
     * Tags the new fragment with callBackFragmentName and, if asked, adds it to the back stack
     * without a name. commitAllowingStateLoss avoids an exception after state is saved, at the
     * cost of losing this change if the activity is later restored.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, String callBackFragmentName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment, callBackFragmentName);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commitAllowingStateLoss();
        // A non-BaseFragment clears mFragment, so back presses then go straight to the default
        // handling.
        mFragment = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumed reach the activity, so tapping empty space hides the
        // keyboard.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hideSoftInput();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏软键盘
     */
    public boolean hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, which works whichever view has focus; the result is
        // the input method manager's answer.
        IBinder windowToken = getWindow().getDecorView().getWindowToken();
        return inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Showing the keyboard needs a focused view; without one nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 切换软键盘
     */
    public void toggleSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 显示较长时间的Toast消息
     *
     * @param msg 内容
     */
    public void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * 显示短暂时间的Toast消息
     *
     * @param msg 内容
     */
    public void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }


    private synchronized void showToast(String msg, int showTime) {
        // Uses the application context so the toast does not keep a reference to this activity.
        ToastUtil.showToast(getApplicationContext(), msg, showTime);
    }

    /**
     * 显示一个Snackbar
     *
     * @param view     界面上的view
     * @param message  消息文字内容
     * @param duration 显示时长
     */
    public Snackbar showSnackbar(@NonNull View view, @NonNull CharSequence message, int duration) {
        // The snackbar is created once, from the first call's view and duration; later calls only
        // change its text and show it again, so their view and duration arguments have no effect.
        if (mSnackbar == null) {
            mSnackbar = Snackbar.make(view, message, duration);
            mSnackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) mSnackbar.getView();
            mSnackbar.show();
        } else {
            mSnackbar.setText(message);
            mSnackbar.show();
        }
        return mSnackbar;
    }

    /**
     * 显示一个Snackbar
     *
     * @param view         界面上的view
     * @param messageResId 消息文字内容
     * @param duration     显示时长
     */
    @NonNull
    public Snackbar showSnackbar(@NonNull View view, @StringRes int messageResId, int duration) {
        return showSnackbar(view, view.getResources().getText(messageResId), duration);
    }

    private void showPermissionDialog() {
        // Shown when a permission was denied with "don't ask again": the positive button opens
        // this app's system details page, the negative button finishes the activity. Neither back
        // nor outside taps dismiss it, so one button must be chosen.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.warning).setMessage(R.string.permisson_setting).setCancelable(false)
                .setPositiveButton(R.string.dialog_setting_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开app详情页
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.dialog_setting_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public MenuItem addMenuItem(String title, @DrawableRes int icon) {
        Toolbar toolbar = mToolbar;

        // Returns null when no toolbar is installed; an icon of 0 means a text-only item.
        if (toolbar == null) return null;

        MenuItem item = toolbar.getMenu().add(title);
        if (icon != 0) {
            item.setIcon(icon);
        }
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
        return item;
    }

    public void clearMenu() {
        Toolbar toolbar = mToolbar;
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
    }

    public void onPermissionGranted() {
        Log.w(TAG, "已授予权限");
    }

    public void onPermissionDenied() {
        ToastUtil.showLongToast(this, "缺少使用该功能的必要权限");
        Log.w(TAG, "权限被拒绝");
    }

    public void requestPermissions(String... requestPermissions) {
        // Before API 23 permissions are granted at install time, so success is reported at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted();
            return;
        }

        boolean hasPermission = true;
        // The first missing permission stops the check and the whole list is requested; an empty
        // list counts as granted.
        for (String permission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }

        if (!hasPermission) {
            // The framework delivers the answer to onRequestPermissionsResult with
            // REQUEST_PERMISSION_CODE.
            requestPermissions(requestPermissions, REQUEST_PERMISSION_CODE);
        } else {
            onPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty result, as when the request is interrupted, starts as denied. A denial the
            // user can still be asked about ends the loop as denied; a denial with no rationale to
            // show opens the settings dialog and returns without calling either callback. For
            // example, results GRANTED then DENIED, with a rationale for the second, lead to
            // onPermissionDenied.
            boolean isGranted = grantResults.length > 0;
            for (int i = 0, count = permissions.length; i < count; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // 用户拒绝了权限，但仍可再次请求
                        if (shouldShowRequestPermissionRationale(permissions[i])) {
                            isGranted =false;
                            break;
                        }else {
                            // 用户选择了不再询问，引导其去设置页开启
                            showPermissionDialog();
                            return;
                        }
                    }
                }
            }
            if (isGranted){
                onPermissionGranted();
            }else {
                onPermissionDenied();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null && mFragment.onBackPressed()) { //如果开发者在Fragment中实现了自己的onBackPressed并消费了事件，此block的执行将被打断，并不再调用super.onBackPressed()；
            return;
        }
        super.onBackPressed();
    }
}
