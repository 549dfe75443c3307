/*
 * Sends a tap on a customer-sea row to CustomerSeaActivity.onItemClick only through
 * PermissionAspect. The aspect receives an AspectJ ProceedingJoinPoint and the method's
 * PermissionCheck annotation, and decides whether to proceed. The static initializer builds the
 * join-point static part once. onClick then builds a per-click JoinPoint and packs the six-slot
 * state array that CustomerSeaItemClickListener$AjcClosure1.run unpacks to call
 * onItemClickAroundBody. Nothing happens when the adapter's context is not a CustomerSeaActivity.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.view.View;

import com.valtefen.xsoft.x6.features.crm.PermissionAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerSeaActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CustomerSeaItemClickListener implements View.OnClickListener {
    final   CustomerSeaListAdapter adapter ;
    /**
     * Row position captured when the adapter binds the row; it is passed unchanged to onItemClick.
     */
    final int position;

    static JoinPoint.StaticPart joinPointStaticPart = null;

    CustomerSeaItemClickListener(CustomerSeaListAdapter adapter ,int position) {
        this.adapter = adapter ;
        this.position = position;
    }

    /**
     * Describes the intercepted call, onItemClick(View, int, int) returning void on
     * CustomerSeaActivity, for the aspect's join point.
     */
    private static void initJoinPointStaticParts()
    {
        Factory factory = new Factory("CustomerSeaListAdapter.java", CustomerSeaItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-call",factory.makeMethodSig("1", "onItemClick", "com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerSeaActivity", "android.view.View:int:int", "view:position:viewType", "", "void"), 114);
    }
    /**
     * Lazily cached PermissionCheck annotation, shared by all listener instances. A race between
     * threads only repeats the reflective lookup, since the result is the same.
     */
    private static Annotation permissionCheckAnnotation;



    static
    {
        initJoinPointStaticParts();
    }



        @Override
        public   void onClick(final View v) {
        try {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            Context c = adapter .getContext();
            if (c instanceof CustomerSeaActivity){
                CustomerSeaActivity _this = (CustomerSeaActivity) c;
                // The join-point arguments match what onItemClickAroundBody receives: the view,
                // the position and a view type that is always 0.
                JoinPoint  joinPoint = Factory.makeJP(joinPointStaticPart, this, _this,
                                new Object[]{v, Conversions.intObject(position), Conversions
                                        .intObject(0)});

                PermissionAspect aspect = PermissionAspect.aspectOf();


                // The slot order must match the indexes read in
                // CustomerSeaItemClickListener$AjcClosure1.run.
                Object[] state = new Object[6];
                state[0] = this;
                state[1] = _this;
                state[2] = v;
                state[3] = Conversions.intObject(position);
                state[4] = Conversions.intObject(0);
                state[5] = joinPoint;

                ProceedingJoinPoint proceedingJoinPoint = new CustomerSeaItemClickListener$AjcClosure1(state)
                                        .linkClosureAndJoinPoint(4112);
                Annotation annotation = permissionCheckAnnotation;
                // The reflective lookup runs only on the first click. It throws
                // NoSuchMethodException if onItemClick(View, int, int) is missing, and that is
                // rethrown below.
                if(annotation == null){
                    annotation = CustomerSeaActivity.class.getDeclaredMethod("onItemClick",View.class,int.class,int.class).getAnnotation(PermissionCheck.class);
                    permissionCheckAnnotation = annotation;
                }
                // The aspect decides whether to proceed. Proceeding runs the closure, which ends
                // in onItemClickAroundBody.
                aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);

            }
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes checked throwables from the aspect or reflection out of onClick unchanged,
            // since onClick cannot declare them.
            throw rethrow(throwable);
        }
        }

        /**
         * The intercepted body: it simply makes the original onItemClick call on the activity.
         */
        static final void onItemClickAroundBody(CustomerSeaItemClickListener ajc$this, CustomerSeaActivity _this, View v, int position, int viewType, JoinPoint joinPoint) {
           _this.onItemClick(v,position,viewType);
        }

        // rethrows any throwable unchanged without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

}
