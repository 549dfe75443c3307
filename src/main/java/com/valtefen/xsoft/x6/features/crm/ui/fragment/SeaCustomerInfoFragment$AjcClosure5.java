/*
 * Carries the fragment, the call target and the join point for the distribute menu item; run
 * passes them to disMenuBody, which calls the no-argument disCustomer.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure5 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.disMenuBody((SeaCustomerInfoFragment)state[0], (SeaCustomerInfoFragment)state[1], (JoinPoint)state[2]);
        return null;
    }
}
