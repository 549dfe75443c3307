package com.valtefen.xsoft.x6.listener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that reads state as listener, String and JoinPoint, then runs the onAppLocation
 * body.
 */
public class SimpleJsListener$AjcClosure7 extends AroundClosure {

	public SimpleJsListener$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
Object[] state = this.state;
		SimpleJsListener.onAppLocation_aroundBody6((SimpleJsListener) state[0],(String)state[1],(JoinPoint)state[2]);
		return null;
	}
}
