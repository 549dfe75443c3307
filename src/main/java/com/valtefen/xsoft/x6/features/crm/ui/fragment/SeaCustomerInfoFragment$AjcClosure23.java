/*
 * Carries caller, call target, a boxed department id and the join point; run unboxes the id with
 * Conversions.longValue and passes all four to getFromSeaDeptBody, which calls getCustomerFromSea.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SeaCustomerInfoFragment$AjcClosure23 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure23(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.getFromSeaDeptBody((SeaCustomerInfoFragment)state[0], (SeaCustomerInfoFragment)state[1], Conversions.longValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
