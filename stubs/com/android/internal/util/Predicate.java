// Stands in for the platform's hidden interface com.android.internal.util.Predicate, which Fresco
// 1.9's image pipeline implements and calls but which newer Android runtimes (and Robolectric's
// SDK 35 jar) no longer have.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
