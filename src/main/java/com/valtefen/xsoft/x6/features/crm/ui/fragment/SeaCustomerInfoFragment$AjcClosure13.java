/*
 * Carries the fragment, the chosen Employee and the join point; run casts them out of the state
 * array in that order and calls disEmployeeBody, which sends the distribute request.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import com.valtefen.xsoft.x6.entity.contacts.Employee;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure13 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.disEmployeeBody((SeaCustomerInfoFragment)state[0], (Employee)state[1], (JoinPoint)state[2]);
        return null;
    }
}
