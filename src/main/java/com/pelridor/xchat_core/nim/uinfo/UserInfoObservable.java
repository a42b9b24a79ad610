/*
 * Keeps registered user-info observers and passes each list of changed accounts to them on the
 * main thread of the given context. Delivery first copies the observer list, so observers may
 * register or unregister during a callback.
 */
package com.pelridor.xchat_core.nim.uinfo;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料变更监听器，用于监听用户资料变更。
 */
public class UserInfoObservable {

	private List<UserInfoObserver> observers;

	private Handler uiHandler;

	public UserInfoObservable(Context context) {
		observers = new ArrayList<UserInfoObservable.UserInfoObserver>();
		// Uses the main looper, so callbacks run on the UI thread whichever thread calls
		// notifyObservers.
		uiHandler = new Handler(context.getMainLooper());
	}

	public void clearObserver() {
		observers.clear();
	}

	public synchronized void notifyObservers(final List<String> accounts) {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				List<UserInfoObserver> snapshot;
				// Copies under the same lock as registration, so later register or unregister
				// calls can't change the list being looped over.
				synchronized (UserInfoObservable.this) {
					snapshot = new ArrayList<UserInfoObserver>(observers);
				}
				for (UserInfoObserver observer : snapshot) {
					observer.onUserInfoChanged(accounts);
				}
			}
		});
	}

	public synchronized void registerObserver(UserInfoObserver observer) {
		if (observer != null) {
			observers.add(observer);
		}
	}

	public synchronized void unregisterObserver(UserInfoObserver observer) {
		if (observer != null) {
			observers.remove(observer);
		}
	}


	public interface UserInfoObserver {

		/**
		 * 用户资料发生变更后通知
		 *
		 * @param accounts 发生变更的用户帐号
		 */
		void onUserInfoChanged(List<String> accounts);
	}
}
