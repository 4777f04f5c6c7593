/*
 * Defines a Binder interface for custom-tab callbacks and the code that carries its eleven calls
 * across processes. Callers get an object through CustomTabsCallbackStub.asInterface: inside the
 * same process this is the stub itself, otherwise it is a CustomTabsCallbackProxy. The proxy
 * writes the interface token, the arguments and a transaction code into a Parcel. On the receiving
 * side, onTransact checks the token, reads the arguments back in the same order, and calls the
 * abstract method that a subclass provides. ParcelUtils gives both sides one framing for nullable
 * Parcelables, so writer and reader must agree field by field.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The two methods declared here and the nine below form the eleven calls. Their declaration order
 * has no effect, because dispatch uses only the explicit transaction constants.
 */
public interface CustomTabsCallback extends IInterface {
    /**
     * Sent as TRANSACTION_onLayout with FLAG_ONEWAY, so the receiver's exceptions are not sent
     * back to the caller.
     */
    void notifyLayout(Bundle bundle) throws RemoteException;

    /**
     * Sent as TRANSACTION_initialWarmUp, also one-way.
     */
    void notifyWarmup(Bundle bundle) throws RemoteException;

    /**
     * Static helpers shared by the stub and the proxy, so every nullable Parcelable travels in one
     * format.
     */
    class ParcelUtils {
        /**
         * Untyped entry point used by the proxy and the stub's reply; it writes the same
         * presence-flag framing as writeNullableParcelable.
         */
        public static void writeParcelable(Parcel outParcel, Parcelable p, int flags) {
            writeNullableParcelable(outParcel, p, flags);
        }

        /**
         * Returns Object, so every caller casts the result to Bundle or Uri. The creator must
         * match the type the writer sent, or the remaining reads fall out of step.
         */
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        /**
         * Writes a presence flag (1 or 0), followed by the parcelable itself when it is not null.
         */
        public static <T extends Parcelable> void writeNullableParcelable(Parcel outParcel, T p, int flags) {
            // Example: a null Bundle costs one int, 0, while a non-null one costs the int 1
            // followed by whatever writeToParcel adds.
            if (p != null) {
                outParcel.writeInt(1);
                p.writeToParcel(outParcel, flags);
            } else {
                outParcel.writeInt(0);
            }
        }

        /**
         * Reads the presence flag first. Any non-zero value means an object follows and the
         * creator consumes what writeToParcel produced; 0 returns null without touching the
         * creator.
         */
        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            int hasValue = parcel.readInt();
            if (hasValue != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }

    /**
     * Receiving side: this class implements none of the eleven calls itself. Subclasses supply
     * them, and onTransact turns incoming transactions into those calls.
     */
    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        /**
         * Each constant pairs one proxy method with one onTransact case, and both sides use these
         * same values. The names differ from the methods they carry; for example,
         * onNavigationEvent carries notifyEvent. Numbering runs from FIRST_CALL_TRANSACTION + 1 to
         * + 11.
         */
        protected static final int TRANSACTION_onNavigationEvent = IBinder.FIRST_CALL_TRANSACTION + 1;
        protected static final int TRANSACTION_customTabExtra = IBinder.FIRST_CALL_TRANSACTION + 2;
        protected static final int TRANSACTION_onTabReady = IBinder.FIRST_CALL_TRANSACTION + 3;
        protected static final int TRANSACTION_messageEvent = IBinder.FIRST_CALL_TRANSACTION + 4;
        protected static final int TRANSACTION_onRelationshipEvent = IBinder.FIRST_CALL_TRANSACTION + 5;
        protected static final int TRANSACTION_customTabExtraCallback = IBinder.FIRST_CALL_TRANSACTION + 6;
        protected static final int TRANSACTION_onLayoutChange = IBinder.FIRST_CALL_TRANSACTION + 7;
        protected static final int TRANSACTION_onLayout = IBinder.FIRST_CALL_TRANSACTION + 8;
        protected static final int TRANSACTION_doLayout = IBinder.FIRST_CALL_TRANSACTION + 9;
        protected static final int TRANSACTION_initialWarmUp = IBinder.FIRST_CALL_TRANSACTION + 10;
        protected static final int TRANSACTION_onCompleted = IBinder.FIRST_CALL_TRANSACTION + 11;

        public CustomTabsCallbackStub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface with the same
            // string returns it and asInterface can skip parceling inside one process.
            this.attachInterface(this, DESCRIPTOR);

        }

        /**
         * Returns the local implementation behind the binder if there is one,
         * otherwise a proxy to the remote side.
         */
        public static CustomTabsCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder lives in this process and was attached with the same
            // descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof CustomTabsCallback))) {
                return ((CustomTabsCallback) iin);
            }
            // Remote case: every call on the returned object is marshalled through transact.
            return new CustomTabsCallback.CustomTabsCallbackStub.CustomTabsCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so the local case hands out this object directly.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only call transactions carry the interface token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // enforceInterface throws SecurityException when the caller wrote a different
                // token, so a mismatched interface fails before any argument is read.
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // Lets a client ask which interface this binder implements; the reply is the
                // descriptor string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onNavigationEvent: {
                    // Java evaluates arguments left to right, so the int is read before the
                    // flagged Bundle, matching the proxy's write order.
                    notifyEvent(data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
                case TRANSACTION_customTabExtra: {
                    sendCallbackExtra(data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
                case TRANSACTION_onTabReady: {
                    notifyReady((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    // Only this case, TRANSACTION_messageEvent and
                    // TRANSACTION_customTabExtraCallback write a reply, because only their proxy
                    // methods pass a reply parcel and wait. The other cases arrive one-way and
                    // have no reply to fill.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_messageEvent: {
                    notifyMessage(data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRelationshipEvent: {
                    // Four reads in write order: relation, flagged Uri, the boolean sent as an
                    // int, flagged Bundle. Example: true is written as 1, and 0 != 1 restores
                    // true; any non-zero value reads as true.
                    notifyRelation(data.readInt(), (Uri) ParcelUtils.readParcelable(data, Uri.CREATOR), (0 != data.readInt()), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
                case TRANSACTION_customTabExtraCallback: {
                    // The subclass result may be null; in that case only the 0 flag is sent, and
                    // the proxy returns null.
                    Bundle _result = runExtraCallback(data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    // The no-exception marker has to come before the result, because the proxy
                    // calls readException before reading the Bundle.
                    ParcelUtils.writeParcelable(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_onLayoutChange: {
                    // Reads top and then left, in the proxy's order.
                    notifyPosition(data.readInt(), data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
                case TRANSACTION_onLayout: {
                    notifyLayout((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
                case TRANSACTION_doLayout: {
                    // Five ints are read as top, left, right, friendlyWidth and friendlyHeight,
                    // relying on left-to-right evaluation of arguments.
                    notifySizes(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
                case TRANSACTION_initialWarmUp: {
                    notifyWarmup((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
                case TRANSACTION_onCompleted: {
                    notifyCompleted((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                }
            }
            // Unknown codes, and system codes other than INTERFACE_TRANSACTION, go to Binder's own
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Forwards calls to a remote binder; all calls except notifyReady, notifyMessage and
         * runExtraCallback are one-way.
         */
        public static class CustomTabsCallbackProxy implements CustomTabsCallback {
            /**
             * The remote binder that every call is sent through. asBinder returns it, so passing
             * the proxy on hands over the original binder.
             */
            public IBinder mRemote;

            public CustomTabsCallbackProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notifyEvent(int code, Bundle extras) throws RemoteException {
                // The parcel comes from a pool, and the finally block recycles it even when
                // transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    ParcelUtils.writeParcelable(_data, extras, 0);
                    // With FLAG_ONEWAY and a null reply parcel, transact returns without waiting
                    // for the receiver, and exceptions thrown by the receiver are not sent back.
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_onNavigationEvent, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void sendCallbackExtra(String callbackName, Bundle args) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(callbackName);
                    ParcelUtils.writeParcelable(_data, args, 0);
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_customTabExtra, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void notifyReady(Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // A reply parcel is needed here because this call waits for the receiver to
                // finish.
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelUtils.writeParcelable(_data, extras, 0);
                    // Flag 0 makes the call block until the receiver's onTransact has returned.
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_onTabReady, _data, _reply, 0);
                    // Rethrows an exception the receiver recorded in the reply, or returns quietly
                    // after writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyMessage(String message, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    ParcelUtils.writeParcelable(_data, extras, 0);
                    // Two-way like notifyReady: the string is written before the flagged Bundle,
                    // the same order in which the stub reads them.
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_messageEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyRelation(int relation, Uri originAsUri, boolean requestedInAnotherTask, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(relation);
                    ParcelUtils.writeParcelable(_data, originAsUri, 0);
                    // Booleans travel as ints: 1 for true, 0 for false.
                    _data.writeInt(requestedInAnotherTask ? 1 : 0);
                    ParcelUtils.writeParcelable(_data, extras, 0);
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_onRelationshipEvent, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public Bundle runExtraCallback(String callbackName, Bundle args) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Declared outside the try block so it can be returned after finally has recycled
                // both parcels; the Bundle is fully read before that happens.
                Bundle result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(callbackName);
                    ParcelUtils.writeParcelable(_data, args, 0);
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_customTabExtraCallback, _data, _reply, 0);
                    _reply.readException();
                    // Must come after readException, mirroring the stub, which writes the
                    // exception marker before the flagged result.
                    result = (Bundle) ParcelUtils.readParcelable(_reply, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void notifyPosition(int top, int left, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order must match the stub's two readInt calls: top first, then left.
                    _data.writeInt(top);
                    _data.writeInt(left);
                    ParcelUtils.writeParcelable(_data, extras, 0);
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_onLayoutChange, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void notifySizes(int top, int left, int right, int friendlyWidth, int friendlyHeight, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Five ints in fixed order. The stub reads them back by position only, so
                    // inserting or reordering one here shifts every later value, including the
                    // Bundle's flag.
                    _data.writeInt(top);
                    _data.writeInt(left);
                    _data.writeInt(right);
                    _data.writeInt(friendlyWidth);
                    _data.writeInt(friendlyHeight);
                    ParcelUtils.writeParcelable(_data, extras, 0);
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_doLayout, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void notifyLayout(Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelUtils.writeParcelable(_data, extras, 0);
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_onLayout, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void notifyWarmup(Bundle infoBundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelUtils.writeParcelable(_data, infoBundle, 0);
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_initialWarmUp, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void notifyCompleted(Bundle infoBundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelUtils.writeParcelable(_data, infoBundle, 0);
                    // As with every one-way call here, the proxy learns nothing about how the
                    // receiver handled it.
                    mRemote.transact(CustomTabsCallbackStub.TRANSACTION_onCompleted, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * As an interface field this is implicitly public static final. The replace turns every '$'
     * into '.', giving the dotted token that the stub attaches, the proxy writes and
     * enforceInterface checks, so all three see the same string.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');


    /**
     * Arrives as TRANSACTION_onNavigationEvent, one-way.
     */
    void notifyEvent(int code, Bundle extras) throws RemoteException;

    /**
     * One-way, unlike runExtraCallback, which takes the same arguments but returns a Bundle.
     */
    void sendCallbackExtra(String callbackName, Bundle args) throws RemoteException;

    /**
     * Two-way: the proxy blocks until the receiver returns and rethrows any exception the receiver
     * reports.
     */
    void notifyReady(Bundle extras) throws RemoteException;

    /**
     * Two-way as well, with the message string sent ahead of the Bundle.
     */
    void notifyMessage(String message, Bundle extras) throws RemoteException;

    /**
     * The Uri and the Bundle may each be null, since both travel with a presence flag.
     */
    void notifyRelation(int relation, Uri originAsUri, boolean requestedInAnotherTask, Bundle extras) throws RemoteException;

    /**
     * The only call that returns a value; a null result travels as the flag 0 and comes back as
     * null.
     */
    Bundle runExtraCallback(String callbackName, Bundle args) throws RemoteException;

    /**
     * One-way, with two ints ahead of the Bundle.
     */
    void notifyPosition(int top, int left, Bundle extras) throws RemoteException;

    /**
     * One-way, with five positional ints ahead of the Bundle.
     */
    void notifySizes(int top, int left, int right, int friendlyWidth, int friendlyHeight, Bundle extras) throws RemoteException;

    /**
     * Sent as TRANSACTION_onCompleted, one-way.
     */
    void notifyCompleted(Bundle infoBundle) throws RemoteException;
}
