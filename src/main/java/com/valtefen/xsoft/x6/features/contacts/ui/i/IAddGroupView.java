/*
 * Holds two separate view contracts used when building a group. The outer interface declares no
 * methods of its own, so a screen implements whichever nested interface fits it. The fragment
 * contract receives contact data (classes, schema, employees, customers) to pick members from. The
 * activity contract receives the outcomes of adding members and creating the group.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface IAddGroupView extends IBaseView {
    interface IAddGroupFragmentView extends IBaseView {

        void handlerFriendsList(ArrayList<ContactsClass> classArrayList);

        void handlerFriendListFailed(String msg);

        void handleLoadContactSchema(ContactResponse contactResponse);

        void handleLoadContactSchemaFailed(String message);

        void handlerLoadEmployee(ArrayList<Employee> employeeArrayList);

        void handlerLoadEmployeeFailed(String msg);

        void handleLoadCustomer(ArrayList<Customer> customerArrayList);

        void handlerLoadBusinessListFailed(String message);
    }

    interface IAddGroupActivityView extends IBaseView {
        void handlerAddMemberSuccess(String msg);

        void handlerAddMemberFailed(String msg);

        void handlerAddGroup(Group group);

        void handlerAddGroupFailed(String msg);
    }
}
