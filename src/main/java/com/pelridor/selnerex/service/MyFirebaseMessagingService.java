/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a local notification
 * that opens the splash screen. onMessageReceived takes the "notify_extra" string, wraps it in an
 * ExtrasBundle and passes it to showNotification. That method reads optional "title" and "body"
 * keys, uses the app name when either is absent, and posts on the "notify_channel_fire" channel.
 * New registration tokens are only logged.
 */
package com.pelridor.selnerex.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.splash.SplashActivity;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d("MyFirebase","RemoteMessage = "+remoteMessage.getData()+" Notification "+remoteMessage.getNotification());
        if (remoteMessage.getData() != null){
            // The key may be absent; whatever value comes back is passed to ExtrasBundle.create as
            // a one-element array.
            String data = remoteMessage.getData().get("notify_extra");
            ExtrasBundle bundle = ExtrasBundle.create(new String[]{data});
            showNotification(bundle);
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // The token is logged but not sent anywhere from this class.
        Log.d("MyFirebase","Token = "+s);
    }



    private void showNotification(ExtrasBundle bundle) {
        //实例化一个intent和一个PendingIntent，当用户点击推送消息时就会打开这个PendingIntent
        Intent intent = new Intent( this , SplashActivity.class );
        // If SplashActivity is already in the task, the activities above it are closed instead of
        // a new copy stacking on top.
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        intent.setAction( "com.fenrovio.mobile.PUSH" );
        // The payload reaches the splash screen as the string form of the bundle under
        // "MessageExtra".
        intent.putExtra( "MessageExtra" , bundle.toString( ) );
        // Request code 0 makes every push reuse one PendingIntent: FLAG_UPDATE_CURRENT replaces
        // its extras with the latest payload, FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE
        // is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity( this , 0 /* Request code */ , intent , PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri( RingtoneManager.TYPE_NOTIFICATION );
        String title;
        // Example: a payload with "body" but no "title" gives the app name as title and the body
        // text as content.
        if (bundle.has( "title" )) {
            title = bundle.getString( "title" , getString( R.string.app_name ) );
        } else {
            title = getString( R.string.app_name );
        }
        String text;
        if (bundle.has( "body" )) {
            text = bundle.getString( "body" , getString( R.string.app_name ) );
        } else {
            text = getString( R.string.app_name );
        }
        try {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( this , "notify_channel_fire" )
                    .setSmallIcon( R.drawable.ic_launcher )//设置状态栏里面的图标（小图标）
                    .setContentTitle( title )//设置通知中心的标题
                    .setContentText( text )//设置通知中心中的内容
                    .setAutoCancel( true )//点击通知后是否消失
                    .setSound( defaultSoundUri )
                    .setContentIntent( pendingIntent );//指定一个intent来显示到 contentView 的 click 上。   最后再利用NotificationManager把Notification发出去
            NotificationManager notificationManager = (NotificationManager) getSystemService( NOTIFICATION_SERVICE );
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 a notification on a channel that doesn't exist is not shown;
                // creating a channel that already exists leaves it in place.
                NotificationChannel channel = new NotificationChannel( "notify_channel_fire" , "Channel human readable title" , NotificationManager.IMPORTANCE_HIGH );
                notificationManager.createNotificationChannel( channel );
            }
            if (notificationBuilder != null) {
                // A fixed ID of 0 means each new push replaces the previous notification instead
                // of adding another.
                notificationManager.notify( 0 /* ID of notification */ , notificationBuilder.build( ) );
            }
        } catch (Exception e) {
            // Any failure while building or posting goes to the crash reporter and no notification
            // is shown.
            CrashReport.postCatchedException( e );
        }
    }
}
