/*
 * Around-closure for clickRefuse; run reads state as fragment then JoinPoint and calls
 * clickRefuse_aroundBody6 when the permission aspect proceeds.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CrmEscapeApprovalFragment$AjcClosure7 extends AroundClosure {
    public CrmEscapeApprovalFragment$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        CrmEscapeApprovalFragment.clickRefuse_aroundBody6((CrmEscapeApprovalFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
