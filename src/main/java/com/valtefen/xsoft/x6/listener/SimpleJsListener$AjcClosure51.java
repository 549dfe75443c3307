/*
 * AspectJ closure whose run calls SimpleJsListener.onAppShare_aroundBody50 with state slots 0, 1
 * and 2 cast to the listener, a String and the JoinPoint.
 */
package com.valtefen.xsoft.x6.listener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleJsListener$AjcClosure51 extends AroundClosure {

	public SimpleJsListener$AjcClosure51(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
Object[] state = this.state;
		SimpleJsListener.onAppShare_aroundBody50((SimpleJsListener) state[0],(String)state[1],(JoinPoint)state[2]);
		return null;
	}
}
