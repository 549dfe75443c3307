/*
 * Carries the fragment twice, as caller and call target, then the employee and the join point; run
 * passes them to disEmployeeDeptBody, which calls disCustomer(employee) on the target.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import com.valtefen.xsoft.x6.entity.contacts.Employee;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure21 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure21(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.disEmployeeDeptBody((SeaCustomerInfoFragment)state[0], (SeaCustomerInfoFragment)state[1], (Employee)state[2], (JoinPoint)state[3]);
        return null;
    }
}
