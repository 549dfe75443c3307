/*
 * Shows a list of departments and lets the host activity drill into them or mark one as selected.
 * newInstance stores the list under "data", and onAttach binds the activity as the listener when
 * it implements OnClickDepartmentItemListener. The first onCreateView builds the list from the
 * arguments, or from saved state when there are no arguments. A row tap drills into departments
 * that have children, while a tap on a childless row or on the check button selects it. After each
 * handled tap the listener gets the department now selected, or null.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.features.crm.adapter.ChoiceDepartmentAdapter;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * *
 * 功  能：委托代办头部部门分类
 */
@NBSInstrumented
public class ChoiceClassDepartmentFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener{

    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private RecyclerView recyclerView;
    private ChoiceDepartmentAdapter mAdapter;
    private  LoadingView vLoading;
    /**
     * Kept from onCreate because initData runs later, from onCreateView, and needs the saved list
     * when the fragment has no arguments.
     */
    private Bundle mSavedInstanceState;

    /**
     * Stays null when the host activity does not implement the interface; then row taps do nothing
     * and check-button taps only change the adapter's selection.
     */
    private OnClickDepartmentItemListener mListener;

    public ChoiceClassDepartmentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment
     *
     */
    public static ChoiceClassDepartmentFragment newInstance(ArrayList<Department> departments) {
        ChoiceClassDepartmentFragment fragment = new ChoiceClassDepartmentFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", departments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnClickDepartmentItemListener){
            mListener = (OnClickDepartmentItemListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceClassDepartmentFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and filled only once; later onCreateView calls return the same tree
        // without rereading the data.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_chioce_department, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceClassDepartmentFragment");
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved only when there are no arguments, because arguments are restored with
        // the fragment and already hold it; the saved copy is the adapter's current data.
        if (mAdapter != null){
            if (getArguments() == null){
                outState.putParcelableArrayList("data", mAdapter.getData());
            }

        }
    }

    private void initView(){
        recyclerView = contentView.findViewById(R.id.recycler_view);
        vLoading = contentView.findViewById(R.id.v_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getResources().getDimension(R.dimen.divider_height),
                getResources().getColor(R.color.d9d9d9)));
    }

    private void initData(){
        Bundle arguments = getArguments();
        ArrayList<Department> data;
        // Data source order: the arguments first, then the saved state, else null, so the adapter
        // starts empty.
        if (arguments != null){
            data = arguments.getParcelableArrayList("data");
        }else {
            if (mSavedInstanceState != null){
                data = mSavedInstanceState.getParcelableArrayList("data");
            }else {
                data = null;
            }
        }
        setAdapter(data);
    }

    private void showToastView( String toast){
        // Shows the text only while the adapter is empty; otherwise the message is hidden.
        if (mAdapter.isEmpty()){
            vLoading.showMessage(toast);
        }else {
            vLoading.hideMessage();
        }
    }

    /**
     * Public so the host can swap in another level of departments. The first call creates and
     * attaches the adapter; later calls replace its data, and an empty list shows the empty-data
     * text.
     */
    public void setAdapter(ArrayList<Department> departments){
        if (mAdapter == null){
            mAdapter = new ChoiceDepartmentAdapter(getContext(), departments);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.setData(departments);
            showToastView(getString(R.string.toast_empty_data));
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // For the check button the selection is read back from the adapter rather than taken from
        // the tapped position; a negative value is reported to the listener as null.
        if (view.getId() == R.id.btn_check){
            mAdapter.setSelectedPosition(position);
            if (mListener != null){
                int selectedPosition = mAdapter.getSelectedPosition();
                Department department = null;
                if (selectedPosition >= 0){
                     department = mAdapter.getItem(selectedPosition);
                }
                mListener.onSelected(department);
            }
        }else {
            Department department = mAdapter.getItem(position);
            if (mListener != null){
                // A department with children clears the selection and asks the host to open that
                // level; a childless department becomes the selection. Either way the listener
                // then gets whatever the adapter now reports as selected, or null when that
                // position is negative.
                if (department.getChildCount() > 0){
                    mAdapter.unSelectedPosition();
                    mListener.onItemClick(department);
                }else {
                    mAdapter.setSelectedPosition(position);
                }
                int selectedPosition = mAdapter.getSelectedPosition();
                Department department1 = null;
                if (selectedPosition >= 0){
                  department1 = mAdapter.getItem(selectedPosition);

                }
                mListener.onSelected(department1);
            }
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceClassDepartmentFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceClassDepartmentFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceClassDepartmentFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceClassDepartmentFragment");
    }


    /**
     * Implemented by the host activity; this fragment calls onItemClick and onSelected, but it
     * does not call getSelectedDepartment.
     */
    public interface OnClickDepartmentItemListener{
        void onItemClick(Department department);

        Department getSelectedDepartment();

        void onSelected(Department department);
    }

}
