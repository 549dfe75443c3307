/*
 * Carries the fragment, the call target and the join point in its state array; run passes them to
 * editMenuBody, ignores its args parameter and returns null.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure1 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.editMenuBody((SeaCustomerInfoFragment)state[0], (SeaCustomerInfoFragment)state[1], (JoinPoint)state[2]);
        return null;
    }
}
