/*
 * Around-closure for clickAgree; run reads state as fragment then JoinPoint and calls
 * clickAgree_aroundBody4 when the permission aspect proceeds.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CrmEscapeApprovalFragment$AjcClosure5 extends AroundClosure {
    public CrmEscapeApprovalFragment$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        CrmEscapeApprovalFragment.clickAgree_aroundBody4((CrmEscapeApprovalFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
