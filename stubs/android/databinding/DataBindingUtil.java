// Stand-in for the data binding library's android.databinding.DataBindingUtil: inflates or takes a
// layout and builds its generated binding. A layout's binding is found by the layout's resource
// name: list_settings_item -> com.valtefen.xsoft.x6.databinding.ListSettingsItemBindingImpl.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    private static final String BINDING_PACKAGE = "com.valtefen.xsoft.x6.databinding.";

    /**
     * Always null in this stub, which has no setDefaultComponent, unlike the library's
     * DataBindingUtil, where that setter can replace it.
     */
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(sDefaultComponent, contentView, 0, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
        final int childrenAdded = parent.getChildCount() - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(startChildren), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    /**
     * Builds the binding of an inflated layout whose root carries the tag "layout/NAME_0".
     */
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        String name = checkRootTag(root, layoutId);
        return newBinding(bindingComponent, root, name);
    }

    /**
     * Builds the binding of a <merge> layout from its top-level views, the first tagged
     * "layout/NAME_0".
     */
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        String name = checkRootTag(roots[0], layoutId);
        return newBinding(bindingComponent, roots, name);
    }

    private static String checkRootTag(View root, int layoutId) {
        String name = root.getResources().getResourceEntryName(layoutId);
        Object tag = root.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag: layout " + name);
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return name;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T newBinding(DataBindingComponent bindingComponent, Object roots, String layoutName) {
        Class<?> type;
        try {
            // Unlike the library, which finds a binding through its generated mapper keyed by
            // layout id, this stub builds the class name from the layout's resource name and loads
            // it by reflection. A layout with no matching BindingImpl class throws here.
            type = Class.forName(BINDING_PACKAGE + bindingClassName(layoutName) + "BindingImpl");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No data binding class for layout " + layoutName, e);
        }
        // A <merge> layout's binding takes the top-level views, any other binding the root view.
        Class<?> rootsType = roots instanceof View[] ? View[].class : View.class;
        try {
            Constructor<?> constructor;
            try {
                constructor = type.getConstructor(DataBindingComponent.class, rootsType);
            } catch (NoSuchMethodException e) {
                // The library calls the generated constructor directly and has no such fallback.
                // This stub retries with the other root shape, wrapping a single view in an array
                // or passing on the first of several.
                constructor = type.getConstructor(DataBindingComponent.class, rootsType == View.class ? View[].class : View.class);
                roots = rootsType == View.class ? new View[] {(View) roots} : ((View[]) roots)[0];
            }
            return (T) constructor.newInstance(bindingComponent, roots);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Binding layout " + layoutName + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build the binding of layout " + layoutName, e);
        }
    }

    /**
     * snake_case layout name to UpperCamel class name; digits stay, so
     * activity_crm_item_footer_bottom_extra1 gives ActivityCrmItemFooterBottomExtra1.
     */
    private static String bindingClassName(String layoutName) {
        StringBuilder name = new StringBuilder(layoutName.length());
        boolean upper = true;
        for (int i = 0; i < layoutName.length(); i++) {
            char c = layoutName.charAt(i);
            if (c == '_') {
                upper = true;
            } else {
                name.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return name.toString();
    }
}
