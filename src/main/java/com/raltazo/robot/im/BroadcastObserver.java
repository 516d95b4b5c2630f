/*
 * Observer for NIM broadcast messages that shows each message's content in a short toast.
 */
package com.raltazo.robot.im;

import android.widget.Toast;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;

class BroadcastObserver implements Observer<BroadcastMessage> {
    final ImManager owner;

    BroadcastObserver(ImManager owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BroadcastMessage broadcastMessage) {
        // Uses the context cached in ImCache, so ImCache.setContext must have run before a
        // broadcast arrives.
        Toast.makeText(ImCache.getContext(), "收到全员广播 ：" + broadcastMessage.getContent(), Toast.LENGTH_SHORT).show();
    }
}
