/*
 * Declares a Binder interface of five remote queries and, in Stub.Proxy2, the client side that
 * marshals each call over an IBinder. Every proxy method obtains request and reply Parcels, writes
 * the DESCRIPTOR token and its int argument if it has one, and sends a synchronous transact with a
 * fixed code. It then rethrows any remote exception through readException and reads the result.
 * Both Parcels are recycled in finally, so they go back to the pool even when the call fails. The
 * codes used must match whatever object implements the receiving end of remote.
 */
package com.obdarel.sdk.pri_mini;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrivacyService extends IInterface {
    
    int getCount() throws RemoteException;
    
    int getIntValue(int index) throws RemoteException;
    
    int getIntByType(int type) throws RemoteException;
    
    boolean isEnabled(int index) throws RemoteException;
    
    ParcelableRecord getRecord(int index) throws RemoteException;

    abstract class Stub extends Binder implements IPrivacyService  {
        
        /**
         * Interface token written first in every request; the receiving side can check it to
         * reject calls meant for another interface.
         */
        public static final String DESCRIPTOR = StringDecoder.decode(StringDecoder.STUB_DESCRIPTOR);
        
        public static class Proxy2 implements IPrivacyService {
            /**
             * Binder of the remote object; every call goes through its transact.
             */
            public IBinder remote;
            
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()  {
                return remote;
            }

            @Override
            public int getIntValue(int index) throws RemoteException {
                
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    // Code 7 with flag 0 makes a blocking two-way call whose reply carries the
                    // result.
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result  ;
            }

            @Override
            public int getIntByType(int type) throws RemoteException {
                
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    // Code 1, distinct from getIntValue's 7, lets the receiver tell the two int
                    // queries apart.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result  ;
            }

            @Override
            public boolean isEnabled(int index) throws RemoteException {
                
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The boolean travels as an int, and any nonzero value reads as true.
                    result = (0!=reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result  ;
            }

            @Override
            public ParcelableRecord getRecord(int index) throws RemoteException {
                
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ParcelableRecord result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // A leading int marks presence: 0 yields null, otherwise the record is read
                    // from the rest of the reply.
                    result = (0!=reply.readInt())?new ParcelableRecord(reply):null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result  ;
            }

            @Override
            public int getCount() throws RemoteException {
                
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends only the token, since code 12 takes no argument.
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result  ;
            }

        }
    }
}
