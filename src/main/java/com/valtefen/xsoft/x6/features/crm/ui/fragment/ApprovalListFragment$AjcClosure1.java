/*
 * Holds the arguments captured for an intercepted list-item click; when the permission aspect
 * proceeds, run unpacks the fragment, view, position, view type and join point and calls the real
 * click handler.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApprovalListFragment$AjcClosure1 extends AroundClosure {
public ApprovalListFragment$AjcClosure1(Object[] args) {
  super(args);
}
@Override
public Object run(Object[] args) {
  Object[] state = this.state;
  ApprovalListFragment.doOnItemClick((ApprovalListFragment) state[0], (View) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), (JoinPoint) state[4]);
  return null;
}
}
