/*
 * Runs a customer search for one CRM item and lists the results. The item comes from the fragment
 * arguments, and each submitted query goes to CrmCustomersPresenter together with the item's name.
 * The presenter reports back through handleSuccess, handleFailed and showProgress. Those calls
 * fill one shared CustomersStageSearchAdapter or show a loading message. The view is built once,
 * in onCreateView, by initViews and then initData, and that order matters because initData uses
 * tvSearch and recyclerView set up by initViews. Saved results are restored from the saved-state
 * bundle, and tapping a result opens a detail screen.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.CustomersDoStatus;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomersStageSearchAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CrmCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICrmCustomersView;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class CrmCustomersTabSearchFragment extends BaseFragment implements ICrmCustomersView,
		BaseRecyclerViewAdapter.OnItemClickListener {

	public NBSTraceUnit _nbs_trace;

	private View mContentView;
	private CrmItem mData;
	private CustomSearchView mSearchView;
	private LoadingView vLoading;
	private RecyclerView recyclerView;
	private CustomersStageSearchAdapter mAdapter;
	private TextView tvSearch;
	private CrmCustomersPresenter mPresenter;
	/**
	 * Kept from onCreate because initData runs later, inside onCreateView, and uses it to tell a
	 * fresh start (null) from a restore.
	 */
	private Bundle mSavedInstanceState;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the session end is marked after setup, so the
		// measured span covers the whole method.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// This CrmItem supplies the name sent with every search, and the name and path passed to
		// the detail screen on item click.
		mData = bundle.getParcelable("data");
		mPresenter = new CrmCustomersPresenter(this);
		mSavedInstanceState = savedInstanceState;
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabSearchFragment");

		super.onCreateView(inflater, container, savedInstanceState);
		// Inflation and wiring happen only once per fragment instance; if onCreateView runs again,
		// the cached view is returned with its adapter and results as they were.
		if (mContentView == null) {
			mContentView = inflater.inflate(R.layout.fragment_customers_stage_search, container, false);
			initViews();
			initData();
		}
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabSearchFragment");
		return mContentView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the current results under "data" in the saved-state bundle; initData reads the
		// same key back to refill the list after recreation.
		outState.putParcelable("data", mAdapter.getCustomers());
	}

	private void initViews() {
		mSearchView = (CustomSearchView) mContentView.findViewById(R.id.v_search);
		vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);
		recyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

		mSearchView.setIconifiedByDefault(false);
		tvSearch = (TextView) mSearchView.findViewById(R.id.search_src_text);
		// Searching happens only on submit: the list is emptied first, focus leaves the field,
		// then the presenter searches with the item name and query.
		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				setAdapter(null);
				mSearchView.clearFocus();
				mPresenter.search(mData.getName(), query);
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Returning true without acting means typing alone never starts a search.
				return true;
			}
		});

		mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
			@Override
			public void onCancel(View view) {
				// Cancel closes this search screen by popping the fragment back stack.
				getFragmentManager().popBackStack();
			}
		});

		tvSearch.requestFocus();
	}

	private void initData() {
		// Fresh start: empty list and open keyboard; posting to the field delays showSoftInput
		// until the view is attached, after the requestFocus in initViews.
		if (mSavedInstanceState == null) {
			setAdapter(null);
			tvSearch.post(new Runnable() {
				public void run() {
					getBaseActivity().showSoftInput();
				}
			});
		} else {
			// On restore the saved results refill the list, and the keyboard reopens only if the
			// field still has focus.
			setAdapter(mSavedInstanceState.<CustomersDoStatus>getParcelable("data"));
			if (tvSearch.isFocused()) {
				tvSearch.post(new Runnable() {
					public void run() {
						getBaseActivity().showSoftInput();
					}
				});
			}
		}
	}

	private void setLoading(int id, String message) {
		// A message shows only over a missing or empty list; when results are already displayed it
		// is hidden, so a failure leaves them visible.
		if (mAdapter == null || mAdapter.isEmpty()) {
			vLoading.showMessage(id, message);
		} else {
			vLoading.hideMessage();
		}
	}

	private void setAdapter(CustomersDoStatus data) {
		// The adapter is created once and attached with this fragment as click listener; later
		// calls only swap its data, so setAdapter(null) just empties the list.
		if (mAdapter == null) {
			mAdapter = new CustomersStageSearchAdapter(getContext(), data);
			mAdapter.setOnItemClickListener(this);
			recyclerView.setAdapter(mAdapter);
		} else {
			mAdapter.setData(data);
		}
	}


	@Override
	public void onItemClick(View view, int position, int id) {
		// Opens the detail screen with the item's name and path and the customer at the clicked
		// position.
		startActivity(CrmWebViewFragment.newCustomerIntent(getContext(), mData.getName(), mData.getPath(), mAdapter.getItem(position)));
	}

	// ICrmCustomersView
	@Override
	public void handleSuccess(CustomersDoStatus data) {
		// Presenter callbacks may arrive after the fragment has left its activity; then nothing is
		// touched, since the context and views may no longer be usable.
		if (getActivity() == null) {
			return;
		}
		setAdapter(data);
	}

	@Override
	public void handleFailed(String message) {
		// Same detached-fragment guard as handleSuccess.
		if (getActivity() == null) {
			return;
		}
		setLoading(R.drawable.ic_loading_data_failed, message);
	}

	@Override
	public void showProgress(boolean active) {
		if (getActivity() == null) {
			return;
		}
		vLoading.showProgress(active);
	}


	@Override
	public void onPause() {
		// The NBS session calls bracket each lifecycle super call so the tracer records pause,
		// resume and start for this fragment.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabSearchFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabSearchFragment");
	}
	
	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabSearchFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabSearchFragment");
	}

}
