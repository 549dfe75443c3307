/*
 * Form screen for adding a call script to a class or editing an existing one, opened through
 * CommonFragmentActivity with a "data" argument and a "title" argument. onCreate picks the mode
 * from the type of "data", the view is filled for editing, and the save menu item checks both
 * fields before asking CallScriptAddPresenter to add or update. The presenter answers through the
 * ICallScriptAddView callbacks, which on success return the script to the caller under
 * "resultData" with RESULT_OK and close the activity. The NBS calls around each lifecycle method
 * feed the NetworkBench tracing agent and carry no screen logic.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.features.chat.presenter.CallScriptAddPresenter;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptAddView;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented public class CallScriptAddFragment extends BaseFragment
    implements ICallScriptAddView {

  public NBSTraceUnit _nbs_trace;

  private View mContentView;
  private EditText etTitle;
  private EditText etContent;

  private ProgressDialog mProgressDialog;

  /**
   * Add mode: "data" carries the target class id as a long, and "title" carries the class name,
   * which appears in the screen title.
   */
  public static Intent newIntent(Context context, long classId, String className) {
    Bundle args = new Bundle();
    args.putLong("data", classId);
    args.putString("title", className);
    return CommonFragmentActivity.newIntent(context, CallScriptAddFragment.class, args);
  }

  /**
   * Edit mode: "data" carries the script itself as a Parcelable, and "title" carries the parent
   * title shown after the prefix.
   */
  public static Intent newIntent(Context context, CallScript callScript, String parentTitle) {
    Bundle args = new Bundle();
    args.putParcelable("data", callScript);
    args.putString("title", parentTitle);
    return CommonFragmentActivity.newIntent(context, CallScriptAddFragment.class, args);
  }

  private CallScriptAddPresenter mPresenter;

  private long mClassId;
  private CallScript mCallScript;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    NBSTraceEngine.startTracingInFragment(getClass().getName());
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    mPresenter = new CallScriptAddPresenter(this);

    // "data" holds either the script to edit or the id of the class to add to
    Object data = getArguments().get("data");
    if (data instanceof CallScript) {
      mCallScript = (CallScript) data;
    } else {
      // Unboxing means a missing "data" argument throws NullPointerException, and any type other
      // than CallScript or Long throws ClassCastException.
      mClassId = (Long) data;
    }
    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
        "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptAddFragment");
    super.onCreateView(inflater, container, savedInstanceState);
    getBaseActivity().setDisplayHomeAsUpEnabled(true);
    // The prefix is 添加 ("add") when no script was passed and 编辑 ("edit") otherwise, so a class
    // named "Sales" gives the title 添加Sales.
    setTitle(TextUtils.concat(mCallScript == null ? "添加" : "编辑", getArguments().getString("title")));
    // The inflated view is kept and reused, so when the view is recreated, typed text survives and
    // initView and initData run only once.
    if (mContentView == null) {
      mContentView = inflater.inflate(R.layout.fragment_call_script_add, container, false);
      initView();
      initData();
    }
    NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
        "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptAddFragment");
    return mContentView;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    menu.add(R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  /**
   * Every item that reaches this method is treated as save, since the menu adds only the save
   * item.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
    String title = etTitle.getText().toString();
    String content = etContent.getText().toString();
    // An empty title stops the save with a toast saying the title cannot be empty and a shake
    // animation on that field; the content check below works the same way.
    if (StringUtils.isNullOrEmpty(title)) {
      ToastUtil.showShortToast(getContext(), "标题不能为空");
      etTitle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
      // Each early return must call onOptionsItemSelectedExit first so the tracing agent's enter
      // and exit stay paired.
      NBSActionInstrumentation.onOptionsItemSelectedExit();
      return true;
    }

    if (StringUtils.isNullOrEmpty(content)) {
      ToastUtil.showShortToast(getContext(), "内容不能为空");
      etContent.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
      NBSActionInstrumentation.onOptionsItemSelectedExit();
      return true;
    }
    // The mode set in onCreate decides the call: update sends the script's own id, and add sends
    // the class id.
    if (mCallScript != null) {
      mPresenter.update(mCallScript.getId(), title, content);
    } else {
      mPresenter.add(mClassId, title, content);
    }
    // The save result arrives later through the handle callbacks, so the value returned here only
    // reports menu handling.
    boolean handled = super.onOptionsItemSelected(item);
    NBSActionInstrumentation.onOptionsItemSelectedExit();
    return handled;
  }

  private void initView() {
    etTitle = (EditText) mContentView.findViewById(R.id.et_title);
    etContent = (EditText) mContentView.findViewById(R.id.et_content);
  }

  private void initData() {
    if (mCallScript != null) {
      String title = mCallScript.getTitle();
      String content = mCallScript.getContent();
      etTitle.setText(title);
      // The cursor goes to the end of the loaded text, for example 5 for "Hello", and to 0 for
      // empty or null text.
      etTitle.setSelection(TextUtils.isEmpty(title) ? 0 : title.length());
      etContent.setText(content);
      etContent.setSelection(TextUtils.isEmpty(content) ? 0 : content.length());
    }
  }

  /**
   * The presenter supplies the created script, which is returned to the caller and closes the
   * screen.
   */
  @Override public void handleAddSuccess(CallScript callScript) {
    ToastUtil.showShortToast(getContext(), R.string.toast_add_success);
    Intent data = new Intent();
    data.putExtra("resultData", callScript);
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  @Override public void handleAddFailed(String errorMsg) {
    ToastUtil.showShortToast(getContext(), errorMsg);
  }

  @Override public void handleUpdate(boolean success, String errorMsg) {
    if (success) {
      ToastUtil.showShortToast(getContext(), R.string.toast_update_success);
      // The update callback carries only a success flag, so the local copy is refreshed from the
      // fields before it is returned as "resultData".
      mCallScript.setTitle(etTitle.getText().toString());
      mCallScript.setContent(etContent.getText().toString());
      Intent data = new Intent();
      data.putExtra("resultData", mCallScript);
      getActivity().setResult(Activity.RESULT_OK, data);
      getActivity().finish();
    } else {
      ToastUtil.showShortToast(getContext(), errorMsg);
    }
  }

  @Override
  public void showProgress(boolean isShow) {
    if (isShow) {
      // The dialog is built once and reused; back can cancel it, but a touch outside it cannot.
      if (mProgressDialog == null) {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(getString(R.string.waiting));
      }
      mProgressDialog.show();
    } else {
      // Hiding before any show does nothing, because no dialog exists yet.
      if (mProgressDialog != null) {
        mProgressDialog.dismiss();
      }
    }
  }

  @Override public void onDestroy() {
    // Releasing the presenter before super.onDestroy and nulling it keeps it from outliving the
    // fragment.
    if (mPresenter != null) {
      mPresenter.onDestroy();
      mPresenter = null;
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // The remaining overrides only bracket the super calls with tracing-session events in the
    // agent's expected order.
    NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
    super.onPause();
  }

  @Override
  public void onResume() {
    NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptAddFragment");
    super.onResume();
    NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptAddFragment");
  }

  @Override
  public void onStart() {
    NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptAddFragment");
    super.onStart();
    NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptAddFragment");
  }
}
