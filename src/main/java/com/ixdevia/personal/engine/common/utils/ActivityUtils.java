/*
 * Adds a fragment to a container view through a single fragment transaction, after checking that
 * neither the manager nor the fragment is null.
 */
package com.ixdevia.personal.engine.common.utils;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ActivityUtils {

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // frameId is the id of the container view the fragment is attached to; commit only
        // schedules the transaction, so the fragment is not attached by the time this method
        // returns.
        fragmentTransaction.add(frameId, fragment);
        fragmentTransaction.commit();
    }
}
