/*
 * Declares the customer detail presenter: requests for the operation log, permission, follow
 * state, team and team members, salesman change, departments and user positions. It also declares
 * the OnCustomerDetailListener through which results are reported. Most results have a pair of
 * callbacks, one with the data and one with an error message. Follow state, member removal,
 * team-user addition and department setting each report through a single callback with a success
 * flag and a message.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;
import com.valtefen.xsoft.x6.entity.crm.TeamList;
import com.android.common.mvp.IBasePresenter;

import java.util.ArrayList;

public interface ICustomerDetailPresenter extends IBasePresenter {

    /**
     * onPinyin is the only callback with no failure counterpart, and onSaleManChangeSuccess passes
     * a plain Object rather than a typed result.
     */
    public interface OnCustomerDetailListener {

        public void onLoadTeam(TeamList teamList);

        public void onLoadTeamFailed(String errorMsg);

        public void onLoadUserList(ArrayList<TeamMember> teamMembers);

        public void onLoadUserListFailed(String errorMsg);

        public void onConcerned(boolean success, String message);

        public void onDeleteMember(boolean success, String message);

        public void onAddTeamUser(boolean success, String message);

        public void onGetCustomerPermission(MyCustomerPermission permission);

        public void onGetCustomerPermissionFailed(String errorMsg);

        public void onSaleManChangeSuccess(Object object);

        public void onSaleManChangeFailed(String message);

        public void onLoadPosition(ArrayList<UserPosition> userPositions);

        public void onLoadPositionFailed(String errorMsg);

        public void onLoadOperationLog(OperationLog operationLog);

        public void onLoadOperationLogFailed(String message);

        public void onDepartment(ArrayList<Department> departmentList);

        public void onDepartmentFailed(String errorMsg);

        public void onSetDepartment(boolean success, String message);

        public void onPinyin(ArrayList<String> entity);
    }

    public void getOperationLog(long customerId);

    public void getCustomerPermission(long itemId);

    /**
     * isConcerned is a byte rather than a boolean, so callers pass a numeric flag.
     */
    public void concernedCustomer(long itemId, byte isConcerned);

    public void getTeam(long itemId);

    public void changeSaleman(long itemId, long userId, long teamId);

    public void getDepartment();

    public void getUserPosition(String userName, long customerId);

    public void getTeamUserList(long customerId);

    public void addTeamUser(long customerId, long deptId, long userId, long floor, String reason);

    public void deleteMember(long deptId, long customerId, long tugId);

    public void setDepartment(long customerId, String departmentName, long departmentId);

}
