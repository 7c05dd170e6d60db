/*
 * Carries the two Play billing calls across a binder. On the service side, Stub.onTransact checks
 * the interface token, reads an int and then strings in the order the proxy wrote them, calls the
 * implementation, and writes a no-exception header and the result Bundle. On the client side,
 * asInterface returns the in-process object when there is one, else a Proxy. Proxy.call writes the
 * token, the API version and the strings, makes a blocking transact, then reads the exception
 * header and the Bundle. The argument order in Proxy.call and in onTransact must stay the same.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Play billing service interface as binding gives it, with the two calls the app makes.
 */
public interface IInAppBillingService extends IInterface {

    /**
     * onTransact reads these arguments back in declared order, so reordering them here means
     * changing both Proxy and onTransact.
     */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    /**
     * Service-side base: a service subclasses this and returns it from its binder.
     */
    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        /**
         * Proxy sends and onTransact dispatches on these codes: getBuyIntent is the first call
         * code, getPurchases the next.
         */
        static final int TRANSACTION_getBuyIntent = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getPurchases = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, so in-process callers skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service itself when it lives in this process, else a proxy that calls it through the
         * binder.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            // A null binder gives a null service, which callers must check.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // In-process, calls go straight to the object; otherwise each call is parceled through
            // the Proxy.
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code, such as the interface-descriptor query, falls back to Binder's
            // default handling.
            if (code != TRANSACTION_getBuyIntent && code != TRANSACTION_getPurchases) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException unless the caller wrote the same descriptor first, as
            // Proxy.call does.
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so readInt and the readString calls consume
            // the parcel in the order Proxy.call wrote it: version, package, then the remaining
            // strings.
            Bundle result = code == TRANSACTION_getBuyIntent
                    ? getBuyIntent(data.readInt(), data.readString(), data.readString(), data.readString(), data.readString())
                    : getPurchases(data.readInt(), data.readString(), data.readString(), data.readString());
            // Proxy.readException consumes this header before reading the Bundle, so it must come
            // first.
            reply.writeNoException();
            reply.writeBundle(result);
            return true;
        }

        private static class Proxy implements IInAppBillingService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // The proxy's binder is the remote one, not the proxy itself.
                return remote;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                       String developerPayload) throws RemoteException {
                return call(TRANSACTION_getBuyIntent, apiVersion, packageName, sku, type, developerPayload);
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
                    throws RemoteException {
                return call(TRANSACTION_getPurchases, apiVersion, packageName, type, continuationToken);
            }

            /**
             * For example, getPurchases(3, pkg, "subs", null) writes the token, 3, then three
             * strings, with the null token written as a null string.
             */
            private Bundle call(int code, int apiVersion, String... arguments) throws RemoteException {
                // Both parcels come from the pool and go back in finally, even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(apiVersion);
                    for (String argument : arguments) {
                        data.writeString(argument);
                    }
                    // Flags 0 make this a two-way call that blocks until the reply is filled.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the remote side wrote; otherwise it skips the
                    // no-exception header.
                    reply.readException();
                    // This class's loader is used to unmarshal any Parcelables inside the Bundle.
                    return reply.readBundle(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
