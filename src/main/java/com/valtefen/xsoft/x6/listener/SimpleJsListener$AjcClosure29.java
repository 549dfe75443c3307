/*
 * AspectJ closure whose run calls SimpleJsListener.onAppGetData_aroundBody28 with state slots 0 to
 * 3 cast to the listener, two Strings and the JoinPoint.
 */
package com.valtefen.xsoft.x6.listener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleJsListener$AjcClosure29 extends AroundClosure {

	public SimpleJsListener$AjcClosure29(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
Object[] state = this.state;
		SimpleJsListener.onAppGetData_aroundBody28((SimpleJsListener) state[0],(String)state[1],(String)state[2],(JoinPoint)state[3]);
		return null;
	}
}
