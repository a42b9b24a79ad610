/*
 * Reads the advertising identifier and the limit-ad-tracking flag by binding straight to the
 * Google Play services advertising-id service and issuing raw binder transactions. fetchAdInfo
 * gets the application context from AppContextHolder under that class's lock and checks that the
 * Play Store package is installed. It then binds with an AdIdServiceConnection and blocks until
 * that connection hands over the binder. Finally it runs transaction 1 and then transaction 2 and
 * unbinds once the bind has succeeded.
 */
package com.obdarel.sdk.pri_mini;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public class AdIdFetcher {

    /**
     * Returns null on the main thread because takeBinder blocks until onServiceConnected, and
     * Android delivers that callback on the main thread, so waiting there would never finish.
     */
    public static AdIdFetcher.AdIdInfo fetchAdInfo() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }

        Context context;
        synchronized (AppContextHolder.class) {
            context = AppContextHolder.appContext;
        }
        // A null context makes getPackageManager throw inside the check, which returns false, so
        // the result is null.
        if (!isGooglePlayServicesAvailable(context)) {
            return null;
        }
        AdIdServiceConnection connection = new AdIdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // Waits with no timeout; a second call on the same connection throws
                // IllegalStateException, which the catch below turns into null.
                IBinder binder = connection.takeBinder();
                // Transaction 1 returns the advertising id.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String adid;
                try {
                    // The token must match the descriptor the service checks, and readException
                    // rethrows any exception reported by the service so it lands in the catch.
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    adid = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // Transaction 2 returns the limit-ad-tracking flag.
                boolean adtl;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    data.writeInt(1);
                    binder.transact(2, data, reply, 0);
                    reply.readException();
                    // Any nonzero int means tracking is limited.
                    adtl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return new AdIdFetcher.AdIdInfo(adid, adtl);
            } catch (Exception e) {
                return null;
            } finally {
                // Unbinding in finally releases the connection on the success return and on the
                // null return alike.
                context.unbindService(connection);
            }
        }
        return null;
    }

    /**
     * Treats the presence of the com.android.vending package as the availability test;
     * getPackageInfo throws when it is missing, and any exception gives false.
     */
    private static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception exc) {
            return false;
        }
        return true;
    }

    public static final class AdIdInfo {

        public final String advertisingId;

        public final boolean adTrackingLimited;

        public AdIdInfo(String advertisingId, boolean adTrackingLimited) {
            this.advertisingId = advertisingId;
            this.adTrackingLimited = adTrackingLimited;
        }
    }

    public static final class AdIdServiceConnection implements ServiceConnection {

        public boolean bound = false;
        /**
         * Capacity one: the queue carries a single binder from the callback thread to the thread
         * waiting in takeBinder.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        /**
         * The bound flag makes each connection usable for only one take.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (bound) {
                throw new IllegalStateException();
            }
            bound = true;
            return binderQueue.take();
        }


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }
}
