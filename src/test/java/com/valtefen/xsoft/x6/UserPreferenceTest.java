/*
 * Checks that UserPreference keeps the selected business separately for each login user and tells
 * registered listeners about each actual change. The login user is switched through AppPreference
 * in the middle of the test, and every change heard is collected into one list. That list is then
 * compared at the end.
 */
package com.valtefen.xsoft.x6;

import static org.junit.Assert.assertEquals;

import com.valtefen.xsoft.x6.entity.contacts.Business;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPreferenceTest {

    @Test
    public void businessIsKeptPerUserAndListenersHearEachChange() {
        final List<Long> changes = new ArrayList<>();
        UserPreference.OnUserPreferenceChangeListener listener = new UserPreference.OnUserPreferenceChangeListener() {
            @Override
            public void onBusinessChange(long businessId) {
                changes.add(businessId);
            }
        };
        UserPreference preference = UserPreference.getInstance();
        // UserPreference is a singleton, so the listener is removed in finally to keep it from
        // hearing later tests.
        preference.registerChangeListener(listener);
        try {
            AppPreference.getInstance().setLoginUserId(1);
            preference.setBusiness(new Business(5L, "Acme"));
            // Setting the same business again is not reported; 5 appears only once in the expected
            // list.
            preference.setBusiness(new Business(5L, "Acme"));
            preference.setBusinessId(6);
            // Clearing the business is reported as id 0.
            preference.setBusiness(null);

            AppPreference.getInstance().setLoginUserId(2);
            // User 2 sees no business. Switching users is not reported, since the expected list
            // holds no extra entry for it.
            assertEquals(0, preference.getBusinessId());
            AppPreference.getInstance().setLoginUserId(1);
            // Back on user 1, whose business was cleared, setting 5 counts as a change and is
            // reported again.
            preference.setBusiness(new Business(5L, "Acme"));
        } finally {
            preference.unregisterChangeListener(listener);
        }
        assertEquals(Arrays.asList(5L, 6L, 0L, 5L), changes);
        // The name comes from the last business set.
        assertEquals("Acme", preference.getBusinessName());
    }
}
