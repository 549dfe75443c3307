/*
 * Shows a non-cancelable dialog listing the businesses passed to newInstance and lets the user
 * pick one. It hands the choice to ChoiceBusinessPresenter. On success it stores the business in
 * UserPreference, marks the app logged in, notifies the host activity and dismisses. With exactly
 * one business, or none, onCreate skips the choice and stores that business, or null, at once. The
 * selected row is kept in clickPosition, which is saved across recreation and reapplied to the
 * adapter in setAdapter.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.adapter.ChoiceBusinessAdapter;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.login.presenter.ChoiceBusinessPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.IChoiceBusinessPresenter;
import com.valtefen.xsoft.x6.features.login.ui.i.IChoiceBusinessView;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 选择工商号
 */
public class ChoiceBusinessDialog extends DialogFragment implements IChoiceBusinessView, BaseRecyclerViewAdapter.OnItemClickListener {

	private RecyclerView recyclerView;
	private LoadingView vLoading;
	private ArrayList<Business> mData;
	private View contentView;
	private ChoiceBusinessAdapter mAdapter;
	private ProgressDialog progressDialog;
	private IChoiceBusinessPresenter mPresenter;
	private OnSetBusinessSuccessListener mListener;
	/**
	 * Index of the selected row, -1 until the user taps a row or a stored business id is matched;
	 * the OK handler refuses to continue while it is negative.
	 */
	private int clickPosition = -1;
	private Button btnOk;

	/**
	 * The list travels in the arguments bundle under "data", which onCreate reads back, so it
	 * survives fragment recreation.
	 */
	public static ChoiceBusinessDialog newInstance(ArrayList<Business> data) {
		Bundle args = new Bundle();
		args.putParcelableArrayList("data", data);
		ChoiceBusinessDialog dialog = new ChoiceBusinessDialog();
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The listener is optional: a host that does not implement OnSetBusinessSuccessListener
		// still works but gets no notification.
		if (getActivity() instanceof OnSetBusinessSuccessListener) {
			mListener = (OnSetBusinessSuccessListener) getActivity();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresenter = new ChoiceBusinessPresenter(this);
		mData = getArguments().getParcelableArrayList("data");
		if (savedInstanceState != null) {
			clickPosition = savedInstanceState.getInt("clickPosition");
		}
		// Example: a one-item list stores that business without showing a choice, and an empty or
		// missing list stores null; either way setBusiness dismisses the dialog right away.
		if (mData != null && mData.size() == 1) {
			setBusiness(mData.get(0));
		} else if (mData == null || mData.isEmpty()) {
			setBusiness(null);
		}
	}

	private void startMainActivity() {
		Intent intent = new Intent(getContext(), MainActivity.class);
		// NEW_TASK combined with CLEAR_TASK clears the existing task, so MainActivity starts as
		// the only activity and back cannot return to the login screens.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		getActivity().finish();
		dismiss();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("clickPosition", clickPosition);
		if (mAdapter != null) {
			outState.putParcelableArrayList("data", mAdapter.getData());
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choice_business, null);
		recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
		vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.divider_height), getResources().getColor(R.color.d9d9d9)));
		// The neutral button gets a null listener here; its real handler is attached in onResume,
		// so a tap does not automatically dismiss the dialog.
		AlertDialog dialog = new AlertDialog.Builder(getContext())
				.setTitle(getContext().getString(R.string.dialog_title_choice_business))
				.setView(contentView)
				.setCancelable(false)
				.setNeutralButton(R.string.ok, null)
				.create();
		dialog.setCanceledOnTouchOutside(false);
		// mData is already filled because onCreate runs before onCreateDialog.
		setAdapter(mData);
		return dialog;
	}

	private void showToastView(@DrawableRes int resId, String msg) {
		// The empty-data message shows only when the adapter has no rows; otherwise any earlier
		// message is hidden.
		if (mAdapter == null || mAdapter.isEmpty()) {
			vLoading.showMessage(resId, msg);
		} else {
			vLoading.hideMessage();
		}
	}

	/**
	 * The first call builds the adapter and wires row clicks to onItemClick; later calls only swap
	 * the data and refresh the empty-state message.
	 */
	private void setAdapter(ArrayList<? extends Business> data) {
		if (mAdapter == null) {
			mAdapter = new ChoiceBusinessAdapter(getContext(), data);
			mAdapter.setOnItemClickListener(this);
			recyclerView.setAdapter(mAdapter);
		} else {
			mAdapter.setData(data);
			showToastView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
		}
		long businessId = UserPreference.getInstance().getBusinessId();
		// A restored position wins; otherwise, if UserPreference holds a positive business id, the
		// index returned by setSelectionBusinessId becomes clickPosition.
		if (clickPosition >= 0) {
			mAdapter.setSelectedPosition(clickPosition);
		} else if (businessId > 0) {
			clickPosition = mAdapter.setSelectionBusinessId(businessId);
		}
	}

	private void setBusiness(Business business) {
		// The choice, possibly null, and the login state are persisted before the listener runs,
		// so the host already sees the stored values.
		UserPreference.getInstance().setBusiness(business);
		AppPreference.getInstance().setLoginState(true);
		if (mListener != null) {
			mListener.onSuccess(business);
		}
		dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Caching btnOk attaches the click listener once, although onResume runs every time the
		// fragment resumes; the button is looked up here, after the dialog has been shown.
		if (btnOk == null) {
			btnOk = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_NEUTRAL);
			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					// The choice goes through the presenter first; only its success callback,
					// handlerSetBusiness, stores it locally via setBusiness.
					if (clickPosition >= 0) {
						Business item = mAdapter.getItem(clickPosition);
						mPresenter.setBusiness(item);
					} else {
						ToastUtil.showToast(getContext(), getContext().getString(R.string.toast_choice_business));
					}
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
	}

	@Override
	public void handlerLoadBusiness(ArrayList<Business> data) {

	}

	@Override
	public void handlerLoadBusinessFailed(String msg) {

	}

	@Override
	public void handlerSetBusiness(Business business, String imInfo) {
		setBusiness(business);
	}

	@Override
	public void handlerSetBusinessFailed(String msg) {
		// The failure can arrive after the fragment has detached, when getContext() is null, so
		// the toast is skipped then.
		if (getContext() == null)
			return;
		ToastUtil.showToast(getContext(), msg);
	}

	@Override
	public void showProgressDialog(boolean isShow) {
		if (isShow) {
			// The progress dialog is built once and reused; back can cancel it, but a touch
			// outside cannot.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(getContext());
				progressDialog.setMessage(getString(R.string.waiting));
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			progressDialog.show();
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void showProgress(boolean isShow) {
		vLoading.showProgress(isShow);
	}

	@Override
	public void onDetach() {
		// Closes any open progress dialog and lets the presenter release its model and drop its
		// reference to this view before detaching.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (mPresenter != null) {
			mPresenter.onDestroy();
		}
		super.onDetach();
	}

	@Override
	public void onItemClick(View view, int position, int viewType) {
		// Remembers the tapped row for the OK button and highlights it in the adapter.
		clickPosition = position;
		mAdapter.setSelectedPosition(position);
	}


	/**
	 * Implemented by the host activity to learn which business was stored; the argument is null
	 * when the list was empty.
	 */
	public interface OnSetBusinessSuccessListener {
		void onSuccess(Business business);
	}

}
