package com.valtefen.xsoft.x6.features.crm;

import android.app.Activity;
import android.support.v4.app.Fragment;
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
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Aspect
public class PermissionActivityAspect {
    /**
     * The binding name in the pointcut must match the parameter name of permissionCheckPoint and
     * permissionCheckMethod.
     */
    private static final String POINTCUT_METHOD_PERMISSION_CHECK =
            "@annotation(permissionActivityCheck)";

    public static PermissionActivityAspect ajc$perSingletonInstance = null;
    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new PermissionActivityAspect();
    }

    /**
     * The singleton is created in the static initializer; if that failed, this throws with the
     * saved cause.
     */
    public static PermissionActivityAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.valtefen.xsoft.x6.features.crm.PermissionActivityAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }


    @Pointcut(POINTCUT_METHOD_PERMISSION_CHECK)
    public void permissionCheckPoint(PermissionActivityCheck permissionActivityCheck) {
        Log.i("PermissionCheck", "methodAnnotatedPermissionCheck");
    }

    @Around("permissionCheckPoint(permissionActivityCheck)") //连接点有 加了 PermissionActivityCheck注解才切入
    public Object permissionCheckMethod(ProceedingJoinPoint joinPoint, PermissionActivityCheck permissionActivityCheck) throws Throwable {
        Log.i("PermissionCheck", "permissionCheckMethod " + permissionActivityCheck.value());
        // With isCheck false, the method runs with no permission lookup.
        if (!permissionActivityCheck.isCheck()) {
            return joinPoint.proceed();
        }
        // The lookup runs on an IO thread and the caller waits for its result before the
        // annotated method runs.
        Boolean permitted = Observable.just(permissionActivityCheck.value()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return DaoHelper.getCrmPermissionsDao().isPermissions(s);
                    }
                })
                .toBlocking().first();
        // A denial closes the hosting Activity before the annotated onCreate runs, either the
        // target itself or a Fragment's Activity, so it is never shown, then shows a toast if the
        // application context exists.
        if (!permitted) {
            BaseApplication context = MainApplication.getContext();
            Object target = joinPoint.getTarget();
            if (target instanceof Activity) {
                ((Activity) target).finish();
            } else if (target instanceof Fragment) {
                Activity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            if (context != null) {
                ToastUtil.showShortToast(context, R.string.dont_permission_perform_operation);
            }
        }
        // Runs either way, as the annotated onCreate must call through to super, and returns the
        // real result.
        return joinPoint.proceed();
    }

}
