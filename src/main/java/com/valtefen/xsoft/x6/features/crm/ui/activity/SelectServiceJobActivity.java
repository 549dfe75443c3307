package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.crm.TeamUserDepartment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceMemberDepartmentFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceMemberPositionFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 派工时的单项选择页：按启动方式承载服务岗位、待派人员或人员部门的选择片段。
 * 片段发现宿主是本页时，点选一项即以RESULT_OK返回（岗位"userposition"、人员"member"、部门"teamUserDepartment"）。
 */
public class SelectServiceJobActivity extends AppBaseActivity {

    private static final String KEY_MODE = "mode";
    private static final int MODE_POSITION = 0;
    private static final int MODE_PEOPLE = 1;
    private static final int MODE_DEPARTMENT = 2;

    /**
     * 选择派工类别下的服务岗位
     */
    public static Intent newIntent(Context context, long customerId, String typeName) {
        Intent intent = new Intent(context, SelectServiceJobActivity.class);
        intent.putExtra(KEY_MODE, MODE_POSITION);
        intent.putExtra("customerId", customerId);
        intent.putExtra("type", typeName);
        return intent;
    }

    /**
     * 选择岗位下的人员
     */
    public static Intent newIntentForPeople(Context context, UserPosition position) {
        Intent intent = new Intent(context, SelectServiceJobActivity.class);
        intent.putExtra(KEY_MODE, MODE_PEOPLE);
        intent.putExtra("position", position);
        return intent;
    }

    /**
     * 选择人员所在的部门
     */
    public static Intent newIntentForDepartment(Context context, ArrayList<TeamUserDepartment> departments) {
        Intent intent = new Intent(context, SelectServiceJobActivity.class);
        intent.putExtra(KEY_MODE, MODE_DEPARTMENT);
        intent.putParcelableArrayListExtra("departments", departments);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_add_team_member);
        // 重建时由FragmentManager恢复片段
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        Fragment fragment;
        switch (intent.getIntExtra(KEY_MODE, MODE_POSITION)) {
            case MODE_PEOPLE:
                UserPosition position = intent.getParcelableExtra("position");
                fragment = ChoiceTeamMemberFragment.newInstance(position.getId());
                break;
            case MODE_DEPARTMENT:
                ArrayList<TeamUserDepartment> departments = intent.getParcelableArrayListExtra("departments");
                fragment = ChoiceMemberDepartmentFragment.newInstance(departments);
                break;
            default:
                fragment = ChoiceMemberPositionFragment.newInstance(intent.getStringExtra("type"),
                        intent.getLongExtra("customerId", 0));
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.v_content, fragment).commit();
    }
}
