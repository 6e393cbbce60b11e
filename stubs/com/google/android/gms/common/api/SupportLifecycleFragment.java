// Stand-in for Google Play services (not the real library): the fragment that would tie clients
// to an activity's lifecycle. The stand-in makes unmanaged clients only (the builder's client id
// stays -1), so this is never reached.
package com.google.android.gms.common.api;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.SparseArray;

public final class SupportLifecycleFragment extends Fragment implements LoaderManager.LoaderCallbacks<Object> {
    public final SparseArray<ManagedClient> managedClients = new SparseArray<>();

    public static SupportLifecycleFragment obtain(FragmentActivity activity) {
        throw new UnsupportedOperationException("Clients managed by an activity are not part of this stand-in");
    }

    public ClientLoader getClientLoader(int clientId) {
        return null;
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
