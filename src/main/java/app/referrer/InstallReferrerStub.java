/*
 * Binder subclass that acts as its own IInterface by returning itself.
 */
package app.referrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InstallReferrerStub extends Binder implements IInterface {

   public IBinder asBinder() {
      return this;
   }
}
