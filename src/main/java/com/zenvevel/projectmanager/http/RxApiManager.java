package com.zenvevel.projectmanager.http;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Keeps the subscriptions of running requests by key, so that a screen can cancel its requests
 * when it closes. A new subscription under a key that is still held replaces it.
 */
public class RxApiManager {

    private static RxApiManager instance;
    private final Map<Object, Subscription> subscriptions = new HashMap<>();

    public static RxApiManager get() {
        if (instance == null) {
            synchronized (RxApiManager.class) {
                if (instance == null) {
                    instance = new RxApiManager();
                }
            }
        }
        return instance;
    }

    public synchronized void add(Object tag, Subscription subscription) {
        subscriptions.put(tag, subscription);
    }

    public synchronized void cancel(Object tag) {
        Subscription subscription = subscriptions.remove(tag);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public synchronized void cancelAll() {
        for (Subscription subscription : subscriptions.values()) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}
