/*
 * Intercepts every method annotated with PermissionCheck and runs it only after the permissions
 * DAO confirms the CRM permission named by the annotation. The lookup runs on an IO thread. If it
 * is permitted, the original method is then invoked on the main thread; otherwise a toast is
 * shown. Static initialisation creates the single instance that aspectOf returns.
 */
package com.valtefen.xsoft.x6.features.crm;

import android.util.Log;

import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.android.common.BaseApplication;
import com.android.common.util.ToastUtil;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Aspect
public class PermissionAspect {

    private static final String POINTCUT_METHOD_PERMISSION_CHECK =
            "@annotation(permissionCheck)";

    public static PermissionAspect ajc$perSingletonInstance = null;
    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new PermissionAspect();
    }

    /**
     * Throws NoAspectBoundException, carrying the cause captured by the static block, when the
     * instance was never created.
     */
    public static PermissionAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.valtefen.xsoft.x6.features.crm.PermissionAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }


    /**
     * The parameter name permissionCheck binds the annotation, which is how the advice reads value
     * and isCheck.
     */
    @Pointcut(POINTCUT_METHOD_PERMISSION_CHECK)
    public void permissionCheckPoint(PermissionCheck permissionCheck) {
        Log.i("PermissionCheck", "methodAnnotatedPermissionCheck");
    }

    @Around("permissionCheckPoint(permissionCheck)") //连接点有 加了 PermissionCheck注解才切入
    public Object permissionCheckMethod(ProceedingJoinPoint joinPoint, PermissionCheck permissionCheck) throws Throwable {
        Log.i("PermissionCheck", "permissionCheckMethod");
        // With checking off, the method runs synchronously and its real return value is passed
        // back.
        if (!permissionCheck.isCheck()) {
            return joinPoint.proceed();
        }
        // The advice subscribes and returns at once, so the intercepted method runs later on the
        // main thread, and only if the lookup returns true.
        Observable.just(permissionCheck.value()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return DaoHelper.getCrmPermissionsDao().isPermissions(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            try {
                                // Exceptions from the intercepted method are printed here and
                                // never reach the original caller.
                                joinPoint.proceed();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        } else {
                            // When permission is denied the method does not run, and the toast is
                            // skipped if there is no application context.
                            BaseApplication context = MainApplication.getContext();
                            if (context != null) {
                                ToastUtil.showShortToast(context, R.string.dont_permission_perform_operation);
                            }
                        }
                    }
                });
        // When checking is on, the caller receives null whatever the method would have returned.
        return null;
    }

}
