// Stand-in for the NetEase IM cloud and the robot at its far end (neither can be had here). It
// keeps the app's login, keeps each custom notification the app sends for the robot end, where a
// test or a run reads it, and carries what the robot end (or the platform) sends back to the
// observers the app registered, on the main thread. It makes up no replies of its own.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RobotEnd {
    public static final String PLATFORM = "platform";

    private static String account;
    private static final List<CustomNotification> received = new ArrayList<>();
    private static final List<Observer<CustomNotification>> observers = new CopyOnWriteArrayList<>();
    private static final List<Observer<BroadcastMessage>> broadcastObservers = new CopyOnWriteArrayList<>();

    public static synchronized void login(String account) {
        RobotEnd.account = account;
    }

    /** The app's logged-in IM account, or null. */
    public static synchronized String getAccount() {
        return account;
    }

    /** From the app; nothing is carried while the app is not logged in. */
    public static synchronized boolean send(CustomNotification notification) {
        if (account == null) {
            return false;
        }
        notification.setFromAccount(account);
        notification.setTime(System.currentTimeMillis());
        // Kept whatever its sessionId; the IM cloud delivers to the sessionId account, while this
        // inbox takes every notification the app sends.
        received.add(notification);
        return true;
    }

    /** What the robot end has received from the app, oldest first. */
    public static synchronized List<CustomNotification> received() {
        return new ArrayList<>(received);
    }

    /** The robot with IM account robotAccount sends content (JSON) to the app. */
    public static void reply(String robotAccount, String content) {
        deliver(robotAccount, content);
    }

    /** The platform sends an event (JSON keyed by "id") to the app. */
    public static void platform(String content) {
        deliver(PLATFORM, content);
    }

    public static void broadcast(final String content) {
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<BroadcastMessage> observer : broadcastObservers) {
                    observer.onEvent(new BroadcastMessage(content));
                }
            }
        });
    }

    private static void deliver(final String from, final String content) {
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<CustomNotification> observer : observers) {
                    CustomNotification notification = new CustomNotification();
                    notification.setSessionId(from);
                    notification.setSessionType(SessionTypeEnum.P2P);
                    notification.setFromAccount(from);
                    notification.setTime(System.currentTimeMillis());
                    notification.setContent(content);
                    observer.onEvent(notification);
                }
            }
        });
    }

    public static void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(observers, observer, register);
    }

    public static void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        observe(broadcastObservers, observer, register);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    /** Logs the app out and empties the robot end's inbox; registered observers stay. */
    public static synchronized void reset() {
        account = null;
        received.clear();
    }
}
