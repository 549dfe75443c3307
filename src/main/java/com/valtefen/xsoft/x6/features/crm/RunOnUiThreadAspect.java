/*
 * Intercepts methods annotated with Android's JavascriptInterface and queues their execution onto
 * the main thread instead of running them on the calling thread. The caller gets null back
 * immediately, and any exception thrown by the method is logged as a warning. Static
 * initialisation builds the single aspect instance that aspectOf returns.
 */
package com.valtefen.xsoft.x6.features.crm;

import android.util.Log;
import android.webkit.JavascriptInterface;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

@Aspect
public class RunOnUiThreadAspect {
    private static final String POINTCUT_RUN_ON_UI_THREAD = "@annotation(javascriptInterface)";

    public static RunOnUiThreadAspect ajc$perSingletonInstance = null;
    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new RunOnUiThreadAspect();
    }

    /**
     * Throws NoAspectBoundException with the recorded initialisation failure if the instance was
     * never created.
     */
    public static RunOnUiThreadAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.valtefen.xsoft.x6.features.crm.RunOnUiThreadAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * The parameter name javascriptInterface binds the annotation, and the body stays empty
     * because this method only carries the pointcut expression.
     */
    @Pointcut("@annotation(javascriptInterface)")
    public void runOnUiThreadPoint(JavascriptInterface javascriptInterface){

    }

    // Runs @JavascriptInterface methods on the main thread
    @Around("runOnUiThreadPoint(javascriptInterface)")
    public Object runOnUiThreadMethod(final ProceedingJoinPoint joinPoint, JavascriptInterface javascriptInterface) throws Throwable {
        Log.i("RunOnUiThreadAspect", "javascriptInterface");
        // Creating the Observable runs nothing by itself. The work happens when subscribe()
        // schedules call() on the main thread.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // Any value returned by the intercepted method is discarded here.
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    Log.w("RunOnUiThreadAspect", "", throwable);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // The advice returns before the method has run, so a JavaScript bridge method that returns
        // a value yields null to its caller.
        return null;
    }
}
