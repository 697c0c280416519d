/*
 * Binder interface that exposes three string getters, uid, token and cookie, across processes.
 * Stub is the service side: onTransact reads a transaction code and calls the matching getter.
 * Proxy is the client side: each getter writes the interface descriptor, makes a blocking transact
 * with its code, and reads back the exception status and the string. asInterface chooses between a
 * local implementation and a Proxy for a given binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteSso extends IInterface {

    public String getUid() throws RemoteException;

    public String getToken() throws RemoteException;

    public String getCookie() throws RemoteException;

    static abstract class Stub extends Binder implements RemoteSso {

        /**
         * Returns null for a null binder. If the binder is local and implements RemoteSso under
         * the same descriptor, it returns that object, so calls skip marshalling; otherwise it
         * wraps the binder in a Proxy.
         */
        public static RemoteSso asInterface(IBinder obj) {
            RemoteSso remoteSso;
            if (obj == null) {
                remoteSso = null;
                return remoteSso;
            }
            IInterface iin = obj.queryLocalInterface("com.sina.sso.RemoteSSO");
            if (iin != null && (iin instanceof RemoteSso)) {
                remoteSso = (RemoteSso) iin;
                return remoteSso;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _result = true;
            String _result2;
            switch (code) {
                case 1:
                    data.enforceInterface("com.sina.sso.RemoteSSO");
                    _result2 = getUid();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    break;
                case 2:
                    data.enforceInterface("com.sina.sso.RemoteSSO");
                    _result2 = getToken();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    break;
                case 3:
                    data.enforceInterface("com.sina.sso.RemoteSSO");
                    _result2 = getCookie();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    break;
                // Answers the framework's descriptor query with the same descriptor string the
                // Proxy writes.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.sina.sso.RemoteSSO");
                    break;
                default:
                    // Codes not handled here go to Binder's default handling, and its return value
                    // is passed on.
                    _result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return _result;
        }

        /**
         * Client side: holds the remote binder and returns it from asBinder.
         */
        static class Proxy implements RemoteSso {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getUid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getCookie() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
