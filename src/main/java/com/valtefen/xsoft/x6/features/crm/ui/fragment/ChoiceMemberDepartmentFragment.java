/*
 * Offers a single-choice list of service-staff departments on top of SingleChoiceFragment, which
 * supplies the list, the adapter and the selection. The host activity sets the mode in onAttach.
 * Under SelectServiceJobActivity, a tap returns the tapped department as the "teamUserDepartment"
 * extra with RESULT_OK and closes the activity, with no menu. Any other host must implement
 * OnAddTeamMemberListener; it gets a confirm menu item, and pressing it passes the adapter's
 * selected item to onFinish.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.TeamUserDepartment;
import com.valtefen.xsoft.x6.features.crm.adapter.ChoiceUserDepartmentAdapter;
import com.valtefen.xsoft.x6.features.crm.adapter.SingleChoiceAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.SelectServiceJobActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.OnAddTeamMemberListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * *
 * 功  能： 选择服务人员部门
 */
@NBSInstrumented
public class ChoiceMemberDepartmentFragment extends SingleChoiceFragment<TeamUserDepartment> {

    private OnAddTeamMemberListener mListener;
    /**
     * True only under SelectServiceJobActivity; in that mode mListener stays null, so the menu
     * that uses it is never inflated.
     */
    private boolean isFastReturn = false;

    public static ChoiceMemberDepartmentFragment newInstance(ArrayList<TeamUserDepartment> departments) {
        ChoiceMemberDepartmentFragment fragment = new ChoiceMemberDepartmentFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", departments);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SelectServiceJobActivity){
            isFastReturn = true;
        }else {
            // Any host other than SelectServiceJobActivity must implement OnAddTeamMemberListener,
            // or this cast throws ClassCastException.
            mListener = (OnAddTeamMemberListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_activity_choice_department));
        setHasOptionsMenu(true);
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // The base class handles the selection first; in fast-return mode the tapped department is
        // then sent back right away.
        super.onItemClick(view, position, id);
        if (isFastReturn){
            TeamUserDepartment teamUserDepartment = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("teamUserDepartment", teamUserDepartment);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // In fast-return mode no confirm item is added, because a tap already returns the result.
        if (isFastReturn){
            return;
        }
        inflater.inflate(R.menu.menu_complete, menu);
        setupMenu(menu.findItem(R.id.menu_ok));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_ok){
           // The adapter's current selection goes to the host; what the host does with it is up to
           // the listener.
           mListener.onFinish(mAdapter.getSelectedItem());
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void setupData() {
        // Reads the list stored by newInstance, so the fragment needs those arguments.
        setAdapter(getArguments().getParcelableArrayList("data"));
    }

    @Override
    public SingleChoiceAdapter<TeamUserDepartment, ?> setupAdapter(ArrayList<TeamUserDepartment>data) {
        return new ChoiceUserDepartmentAdapter(getContext(), data);
    }

    @Override
    public int setupContentView() {
        return R.layout.fragment_choice_member_user;
    }

}
