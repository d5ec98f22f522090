/*
 * Declares three remote calls and a client proxy, a_2, that carries them across a binder. Each
 * proxy method obtains a request and a reply Parcel, writes the interface token and then the
 * arguments in a fixed order, and sends them with a numeric transaction code. It then rethrows any
 * remote exception and reads the boolean result as an int. Both parcels are recycled whatever
 * happens.
 */
package customtabs.aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

public interface ICustomTabsService extends IInterface {
  boolean r(ICustomTabsCallback callback, Uri aUri, Bundle aBundle, List<Bundle> aList) throws RemoteException;

  boolean s(ICustomTabsCallback callback) throws RemoteException;

  boolean Q(long aLong) throws RemoteException;

  abstract class a extends Binder implements ICustomTabsService {
    public static final int a = 0;

    // Client-side proxy that forwards each call to the remote binder.
    public static class a_2 implements ICustomTabsService {

      @Override
      public IBinder asBinder() {
        return a;
      }

      @Override
      public boolean r(ICustomTabsCallback callback, Uri aUri, Bundle aBundle, List<Bundle> aList) throws RemoteException {
        boolean _result;

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // A non-null callback must be an ICustomTabsCallback.Stub or the cast throws
          // ClassCastException; null is written as a null binder.
          _data.writeStrongBinder(callback != null ? (ICustomTabsCallback.Stub) callback : null);

          // A 1 or 0 flag comes before each nullable argument so the receiving side knows whether
          // an object follows.
          if (aUri != null) {
            _data.writeInt(1);
            aUri.writeToParcel(_data, 0);
          } else { _data.writeInt(0); }

          if (aBundle != null) {
            _data.writeInt(1);
            aBundle.writeToParcel(_data, 0);
          } else { _data.writeInt(0); }

          _data.writeTypedList(aList);
          // Code 4 identifies r to the receiver, as 3 and 2 identify s and Q; flag 0 makes the
          // call wait for the reply.
          a.transact(4, _data, _reply, 0);

          _reply.readException();
          _result = _reply.readInt() != 0;
        }

        finally {
          _reply.recycle();
          _data.recycle();
        }

        return _result;
      }

      @Override
      public boolean s(ICustomTabsCallback callback) throws RemoteException {
        boolean _result;

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          _data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
          a.transact(3, _data, _reply, 0);

          _reply.readException();
          _result = _reply.readInt() != 0;
        }

        finally {
          _reply.recycle();
          _data.recycle();
        }

        return _result;
      }

      @Override
      public boolean Q(long aLong) throws RemoteException {
        boolean _result;

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          _data.writeLong(aLong);
          a.transact(2, _data, _reply, 0);

          _reply.readException();
          _result = _reply.readInt() != 0;
        }

        finally {
          _reply.recycle();
          _data.recycle();
        }

        return _result;
      }

      /**
       * Inside a_2 this field hides the outer constant a, so every a in these methods is the
       * remote binder.
       */
      public IBinder a;

      public a_2(IBinder _obj) { a = _obj; }
    }
  }
}
