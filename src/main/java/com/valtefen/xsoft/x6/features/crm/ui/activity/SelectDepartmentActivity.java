package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.features.crm.adapter.SelectDepartmentAdapter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 从给定的部门中选一个：点选一项后点"确定"，以RESULT_OK返回，extra "data"为所选部门的id。
 */
public class SelectDepartmentActivity extends AppBaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    private SelectDepartmentAdapter mAdapter;
    private MenuItem menuOk;

    public static Intent newIntent(Context context, ArrayList<Department> departments) {
        Intent intent = new Intent(context, SelectDepartmentActivity.class);
        intent.putParcelableArrayListExtra("departments", departments);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_department);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_choice_department);
        ArrayList<Department> departments = getIntent().getParcelableArrayListExtra("departments");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getResources().getDimension(R.dimen.divider_height), getResources().getColor(R.color.d9d9d9)));
        mAdapter = new SelectDepartmentAdapter(this, departments);
        mAdapter.setOnItemClickListener(this);
        if (savedInstanceState != null) {
            mAdapter.setSelectedPosition(savedInstanceState.getInt("selected", -1));
        }
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected", mAdapter.getSelectedPosition());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        menuOk = menu.findItem(R.id.menu_ok);
        menuOk.setEnabled(mAdapter.getSelectedPosition() >= 0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        boolean selected = mAdapter.setSelectedPosition(position) >= 0;
        if (menuOk != null) {
            menuOk.setEnabled(selected);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok && mAdapter.getSelectedItem() != null) {
            setResult(RESULT_OK, new Intent().putExtra("data", mAdapter.getSelectedItem().getId()));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
