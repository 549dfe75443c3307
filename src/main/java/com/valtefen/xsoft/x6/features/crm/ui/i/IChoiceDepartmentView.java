package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.contacts.Department;

import java.util.ArrayList;

/**
 * The department picker: the departments and the result of setting a team department.
 */
public interface IChoiceDepartmentView extends IBaseView {
    void showProgressDialog(boolean show);

    void handlerDepartment(ArrayList<Department> departments);

    void handlerDepartmentFailed(String msg);

    void handlerSetDepartment(boolean success, String msg);
}
