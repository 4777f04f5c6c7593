package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy for the install referrer service; requests must start with the
 * interface token from obtainRequest.
 */
public class InstallReferrerProxy implements IInterface {
   public final String descriptor;
   public final IBinder remote;

   public InstallReferrerProxy(IBinder remote) {
      this.remote = remote;
      this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
   }

   // Obtains a request parcel with the interface token already written.
   public final Parcel obtainRequest() {
      Parcel obtain = Parcel.obtain();
      obtain.writeInterfaceToken(descriptor);
      return obtain;
   }

   // Sends the request as transaction 1 and returns the reply; the request is always recycled.
   public final Parcel transact(Parcel inData) throws RemoteException {
      Parcel outData = Parcel.obtain();

      Parcel result;
      try {
         this.remote.transact(1, inData, outData, 0);
         // Rethrows any exception the remote side wrote into the reply.
         outData.readException();
         result = outData;
      } catch (RuntimeException e) {
         outData.recycle();
         throw e;
      } finally {
         inData.recycle();
      }

      return result;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
