/*
 * Handles clicks on the customer list toolbar menu, sending each one through PermissionAspect
 * before any handling runs. The static initializer builds one join point description. Each click
 * wraps that description, the listener and the item into a join point and a
 * MenuItemClickListenerAjcClosure1. It then reads the PermissionCheck annotation once and caches
 * it, and passes the closure and annotation to permissionCheckMethod. When the aspect proceeds,
 * the closure calls onMenuItemClickBody, which opens the add-customer screen for the add item.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.PermissionAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Shared by all instances: it starts null and is filled by reflection on the first click, and
     * later clicks reuse it.
     */
    private static Annotation permissionAnnotation;
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    /**
     * Host fragment, used to start the add-customer screen and to read its string resources.
     */
    final MyCustomersFragment fragment;

    static {
        // Must run before any click, because onMenuItemClick passes joinPointStaticPart to
        // Factory.makeJP.
        initStaticParts();
    }

    // Join point description used by the permission aspect
    private static void initStaticParts() {
        Factory factory = new Factory("MyCustomersFragment.java", MenuItemClickListener.class);
        // Describes the execution of onMenuItemClick(MenuItem item) returning boolean, with
        // MyCustomersFragment.java recorded as the source file.
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onMenuItemClick",
                        "com.valtefen.xsoft.x6.features.crm.ui.fragment.MenuItemClickListener", "android.view.MenuItem",
                        "item", "", "boolean"), 82);
    }

    MenuItemClickListener(MyCustomersFragment fragment) {
        this.fragment = fragment;
    }

    // Original menu handling, run by the permission aspect once the check passes
    static final boolean onMenuItemClickBody(MenuItemClickListener listener, MenuItem item, JoinPoint point) {
        // Any id other than menu_add does nothing, yet the method still returns true and so
        // reports the click as consumed.
        switch (item.getItemId()) {
            case R.id.menu_add:
                MyCustomersFragment fragment = listener.fragment;
                // The result comes back to the fragment tagged with REQUEST_ADD_CUSTOMER_CODE, the
                // same request code the empty-list guide in MyCustomersFragment uses.
                fragment.startActivityForResult(CrmWebViewFragment.newAddOrEditCustomerIntent(fragment.getContext(),
                        listener.fragment.getString(R.string.title_activity_add_customer),
                        0, CustomerInfoFragment.TYPE_MY_CUSTOMER), BaseCustomersFragment.REQUEST_ADD_CUSTOMER_CODE);

                break;
        }
        return true;
    }

    /**
     * The path in PermissionCheck reaches the aspect through the annotation object that is read by
     * reflection below.
     */
    @Override
    @PermissionCheck("/m/customer/add_claim")
    public boolean onMenuItemClick(MenuItem item) {
        try {
            NBSActionInstrumentation.onMenuItemClickEnter(item, this);
            // The listener is both the "this" and the target of the join point, and the clicked
            // item is its only argument.
            JoinPoint point = Factory.makeJP(joinPointStaticPart, this, this, item);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The order must match the indices the closure reads back: 0 is the listener, 1 the
            // item and 2 the join point.
            Object[] args = {this, item, point};
            // The returned ProceedingJoinPoint is what the aspect proceeds on, and proceeding
            // calls the closure's run.
            ProceedingJoinPoint proceedingPoint = new MenuItemClickListenerAjcClosure1(args)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = MenuItemClickListener.class.getDeclaredMethod("onMenuItemClick", MenuItem.class)
                        .getAnnotation(PermissionCheck.class);
                permissionAnnotation = annotation;
            }
            // The aspect returns an Object, and Conversions.booleanValue turns it back into the
            // boolean the menu callback needs.
            boolean result = Conversions.booleanValue(aspect.permissionCheckMethod(proceedingPoint,
                    (PermissionCheck) annotation));
            NBSActionInstrumentation.onMenuItemClickExit();
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones such as NoSuchMethodException from
            // getDeclaredMethod, is thrown on unchanged and not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast checks nothing, so the original object is thrown while the
        // signature stays unchecked.
        throw (T) thrown;
    }
}
