/*
 * AspectJ closure whose run calls SimpleJsListener.onAppLoaded_aroundBody2 with state slot 0 as
 * the listener and slot 1 as the JoinPoint, returning null.
 */
package com.valtefen.xsoft.x6.listener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleJsListener$AjcClosure3 extends AroundClosure {

	public SimpleJsListener$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
Object[] state = this.state;
		SimpleJsListener.onAppLoaded_aroundBody2((SimpleJsListener) state[0],(JoinPoint)state[1]);
		return null;
	}
}
