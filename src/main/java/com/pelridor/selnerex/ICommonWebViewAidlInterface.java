package com.pelridor.selnerex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calls the web page process makes on CommonWebViewRemoteService across processes, written out
 * as the AIDL tool would generate them (interface, Stub on the service side, Proxy on the caller
 * side).
 */
public interface ICommonWebViewAidlInterface extends IInterface {

    void loadUrl(String content) throws RemoteException;

    String getContent() throws RemoteException;

    void reload() throws RemoteException;

    void goBack() throws RemoteException;

    void submitParams(int standardOne, long standardTwo, boolean standardThr, float standardFour,
                      double standardFive, String standardSix) throws RemoteException;

    boolean isReady() throws RemoteException;

    void close() throws RemoteException;

    abstract class Stub extends Binder implements ICommonWebViewAidlInterface {
        private static final String DESCRIPTOR = "com.pelridor.selnerex.ICommonWebViewAidlInterface";
        static final int TRANSACTION_loadUrl = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getContent = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_reload = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_goBack = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_submitParams = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonWebViewAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICommonWebViewAidlInterface) {
                return (ICommonWebViewAidlInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_loadUrl || code > TRANSACTION_close) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_loadUrl:
                    loadUrl(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getContent:
                    String content = getContent();
                    reply.writeNoException();
                    reply.writeString(content);
                    return true;
                case TRANSACTION_reload:
                    reload();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_goBack:
                    goBack();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_submitParams:
                    submitParams(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(),
                            data.readDouble(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isReady:
                    boolean ready = isReady();
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                default:
                    close();
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements ICommonWebViewAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void loadUrl(String content) throws RemoteException {
                Parcel data = start();
                data.writeString(content);
                call(TRANSACTION_loadUrl, data).recycle();
            }

            @Override
            public String getContent() throws RemoteException {
                Parcel reply = call(TRANSACTION_getContent, start());
                String content = reply.readString();
                reply.recycle();
                return content;
            }

            @Override
            public void reload() throws RemoteException {
                call(TRANSACTION_reload, start()).recycle();
            }

            @Override
            public void goBack() throws RemoteException {
                call(TRANSACTION_goBack, start()).recycle();
            }

            @Override
            public void submitParams(int standardOne, long standardTwo, boolean standardThr, float standardFour,
                                     double standardFive, String standardSix) throws RemoteException {
                Parcel data = start();
                data.writeInt(standardOne);
                data.writeLong(standardTwo);
                data.writeInt(standardThr ? 1 : 0);
                data.writeFloat(standardFour);
                data.writeDouble(standardFive);
                data.writeString(standardSix);
                call(TRANSACTION_submitParams, data).recycle();
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel reply = call(TRANSACTION_isReady, start());
                boolean ready = reply.readInt() != 0;
                reply.recycle();
                return ready;
            }

            @Override
            public void close() throws RemoteException {
                call(TRANSACTION_close, start()).recycle();
            }
        }
    }
}
