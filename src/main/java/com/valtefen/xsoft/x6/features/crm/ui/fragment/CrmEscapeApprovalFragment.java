/*
 * Puts five EscapeApprovalFragment operations behind permission checks: onCreate, getApplyDetail,
 * clickAgree, clickRefuse and clickAdd. Each override builds an AspectJ JoinPoint from a static
 * part and packs its arguments into a matching closure class. It then reads the method's
 * permission annotation, caching it in a static field, and hands both to an aspect's
 * permissionCheckMethod. The parent behaviour runs only if the aspect proceeds, along the path
 * closure.run, then the static aroundBody method, then a private superX helper, then the parent
 * method. Throwables from any step propagate unchanged through rethrow.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valtefen.xsoft.x6.entity.EscapeChat;
import com.valtefen.xsoft.x6.features.crm.PermissionActivityAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionActivityCheck;
import com.valtefen.xsoft.x6.features.crm.PermissionAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CrmEscapeApprovalFragment extends EscapeApprovalFragment {
	/**
	 * Annotations are fetched by reflection on the first call of each method and kept here, so
	 * later calls reuse them.
	 */
	private static Annotation onCreateAnnotation;
	private static Annotation getApplyDetailAnnotation;
	private static Annotation clickAgreeAnnotation;
	private static Annotation clickRefuseAnnotation;
	private static Annotation clickAddAnnotation;
	/**
	 * Filled by initJoinPoints from the static initializer, so they are set before any override
	 * can pass them to Factory.makeJP.
	 */
	private static JoinPoint.StaticPart onCreatePart = null;
	private static JoinPoint.StaticPart getApplyDetailPart = null;
	private static JoinPoint.StaticPart clickAgreePart = null;
	private static JoinPoint.StaticPart clickRefusePart = null;
	private static JoinPoint.StaticPart clickAddPart = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("CrmEscapeApprovalFragment.java", CrmEscapeApprovalFragment.class);
		onCreatePart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreate",
				"com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmEscapeApprovalFragment", "android.os.Bundle",
				"savedInstanceState", "", "void"), 31);
		getApplyDetailPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "getApplyDetail",
				"com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmEscapeApprovalFragment", "", "", "", "void"), 37);
		clickAgreePart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "clickAgree",
				"com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmEscapeApprovalFragment", "", "", "", "void"), 43);
		clickRefusePart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "clickRefuse",
				"com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmEscapeApprovalFragment", "", "", "", "void"), 49);
		clickAddPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "clickAdd",
				"com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmEscapeApprovalFragment", "", "", "", "void"), 55);
	}

	/**
	 * Builds an intent that hosts this fragment in CommonFragmentActivity, with the EscapeChat
	 * under the "data" argument key.
	 */
	public static Intent newIntent(Context context, EscapeChat escapeChat) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", escapeChat);
		return CommonFragmentActivity.newIntent(context, CrmEscapeApprovalFragment.class, bundle);
	}

	// Original bodies, run by the permission aspects once the check passes
	static final void onCreate_aroundBody0(CrmEscapeApprovalFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
		// Goes through superOnCreate because calling fragment.onCreate here would enter the
		// permission check again.
		fragment.superOnCreate(savedInstanceState);
	}

	@Override
	@PermissionActivityCheck("/m/customer/approval")
	public void onCreate(@Nullable Bundle savedInstanceState) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
			PermissionActivityAspect aspect = PermissionActivityAspect.aspectOf();
			Object[] state = {this, savedInstanceState, joinPoint};
			// The state order this, bundle, join point must match what
			// CrmEscapeApprovalFragment$AjcClosure1.run casts; proceeding on the returned join
			// point runs that closure.
			ProceedingJoinPoint proceedingJoinPoint = new CrmEscapeApprovalFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = onCreateAnnotation;
			// The lookup is on this class's own onCreate(Bundle); a NoSuchMethodException from
			// getDeclaredMethod would be caught below and rethrown.
			if (annotation == null) {
				annotation = CrmEscapeApprovalFragment.class.getDeclaredMethod("onCreate", Bundle.class)
						.getAnnotation(PermissionActivityCheck.class);
				onCreateAnnotation = annotation;
			}
			// Uses the activity-level aspect and annotation; super.onCreate is reached from here
			// only if the aspect proceeds.
			aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionActivityCheck) annotation);
		} catch (Throwable throwable) {
			// Checked or unchecked, the throwable leaves unwrapped, so callers see the original
			// exception type.
			throw rethrow(throwable);
		}
	}

	static final void getApplyDetail_aroundBody2(CrmEscapeApprovalFragment fragment, JoinPoint joinPoint) {
		fragment.superGetApplyDetail();
	}
	
	@Override
	@PermissionCheck("/m/customer/approval/detail")
	protected void getApplyDetail() {
		try {
			// Same wrapping as onCreate without an argument: state is this and the join point,
			// matching getApplyDetail_aroundBody2.
			JoinPoint joinPoint = Factory.makeJP(getApplyDetailPart, this, this);
			PermissionAspect aspect = PermissionAspect.aspectOf();
			Object[] state = {this, joinPoint};
			ProceedingJoinPoint proceedingJoinPoint = new CrmEscapeApprovalFragment$AjcClosure3(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = getApplyDetailAnnotation;
			if (annotation == null) {
				annotation = CrmEscapeApprovalFragment.class.getDeclaredMethod("getApplyDetail")
						.getAnnotation(PermissionCheck.class);
				getApplyDetailAnnotation = annotation;
			}
			// Uses PermissionAspect with PermissionCheck rather than the activity variants used
			// for onCreate.
			aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void clickAgree_aroundBody4(CrmEscapeApprovalFragment fragment, JoinPoint joinPoint) {
		fragment.superClickAgree();
	}
	
	@Override
	@PermissionCheck("/m/customer/approval/agree")
	public void clickAgree() {
		try {
			// Same pattern, with clickAgreePart, closure 5 and the cached clickAgreeAnnotation.
			JoinPoint joinPoint = Factory.makeJP(clickAgreePart, this, this);
			PermissionAspect aspect = PermissionAspect.aspectOf();
			Object[] state = {this, joinPoint};
			ProceedingJoinPoint proceedingJoinPoint = new CrmEscapeApprovalFragment$AjcClosure5(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = clickAgreeAnnotation;
			if (annotation == null) {
				annotation = CrmEscapeApprovalFragment.class.getDeclaredMethod("clickAgree")
						.getAnnotation(PermissionCheck.class);
				clickAgreeAnnotation = annotation;
			}
			aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void clickRefuse_aroundBody6(CrmEscapeApprovalFragment fragment, JoinPoint joinPoint) {
		fragment.superClickRefuse();
	}
	
	@Override
	@PermissionCheck("/m/customer/approval/refuse")
	public void clickRefuse() {
		try {
			// Same pattern, with clickRefusePart, closure 7 and the cached clickRefuseAnnotation.
			JoinPoint joinPoint = Factory.makeJP(clickRefusePart, this, this);
			PermissionAspect aspect = PermissionAspect.aspectOf();
			Object[] state = {this, joinPoint};
			ProceedingJoinPoint proceedingJoinPoint = new CrmEscapeApprovalFragment$AjcClosure7(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = clickRefuseAnnotation;
			if (annotation == null) {
				annotation = CrmEscapeApprovalFragment.class.getDeclaredMethod("clickRefuse")
						.getAnnotation(PermissionCheck.class);
				clickRefuseAnnotation = annotation;
			}
			aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void clickAdd_aroundBody8(CrmEscapeApprovalFragment fragment, JoinPoint joinPoint) {
		fragment.superClickAdd();
	}
	
	@Override
	@PermissionCheck("/m/customer/approval/update")
	public void clickAdd() {
		try {
			// Same pattern, with clickAddPart, closure 9 and the cached clickAddAnnotation.
			JoinPoint joinPoint = Factory.makeJP(clickAddPart, this, this);
			PermissionAspect aspect = PermissionAspect.aspectOf();
			Object[] state = {this, joinPoint};
			ProceedingJoinPoint proceedingJoinPoint = new CrmEscapeApprovalFragment$AjcClosure9(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = clickAddAnnotation;
			if (annotation == null) {
				annotation = CrmEscapeApprovalFragment.class.getDeclaredMethod("clickAdd")
						.getAnnotation(PermissionCheck.class);
				clickAddAnnotation = annotation;
			}
			aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked throwable escape without a throws clause; the
		// RuntimeException return type only lets callers write throw rethrow(...), since the
		// method never returns.
		throw (T) thrown;
	}

	/**
	 * These helpers let the static aroundBody methods reach the parent implementations, which a
	 * static method cannot call through super.
	 */
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void superGetApplyDetail() {
		super.getApplyDetail();
	}

	private void superClickAgree() {
		super.clickAgree();
	}

	private void superClickRefuse() {
		super.clickRefuse();
	}

	private void superClickAdd() {
		super.clickAdd();
	}
}
