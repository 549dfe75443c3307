/*
 * Carries the fragment, the call target and the join point for the delete menu item; run passes
 * them to deleteMenuBody, which calls delCustomer, and returns null.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure3 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.deleteMenuBody((SeaCustomerInfoFragment)state[0], (SeaCustomerInfoFragment)state[1], (JoinPoint)state[2]);
        return null;
    }
}
