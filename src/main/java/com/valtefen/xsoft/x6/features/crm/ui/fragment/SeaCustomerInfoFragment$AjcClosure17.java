/*
 * Carries the fragment, a boxed department id and the join point; run unboxes the id with
 * Conversions.longValue, since the state array only holds objects, and calls getFromSeaBody.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SeaCustomerInfoFragment$AjcClosure17 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.getFromSeaBody((SeaCustomerInfoFragment)state[0], Conversions.longValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
