/*
 * Declares customer detail operations: reading permissions, marking a customer with a byte sign,
 * looking up departments, positions and users to change the salesman or add team members, loading
 * the team and the operation log, removing a member and setting the department.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface ICustomerDetailModel extends IBaseModel {
    void getCustomerPermission(long customerId);

    void concernedCustomer(long customerId, byte sign);

    void loadDepartment();

    void loadPosition(String department, long order);

    void loadUserList(long departmentId);

    void changeSaleman(long customerId, long userId, long departmentId);

    void addTeamUser(long customerId, long positionId, long departmentId, long userId, String name);

    void loadTeam(long customerId);

    void loadOperationLog(long customerId);

    void deleteMember(long customerId, long customerTeamId, long currentUserId);

    void setDepartment(long customerId, String avatar, long departmentId);
}
