/*
 * Runs a small acknowledged signalling protocol over a transport it does not own. Outgoing
 * commands become JSON handed to the listener's onSend, and strings passed to onReceive are
 * parsed, acknowledged and applied to per-account mute, camera and mode state. All message work
 * runs on one single-threaded executor, so serial numbering, delivery, retries and state updates
 * happen in queue order; the public methods check the started flag and enqueue. Commands with a
 * timeout put a TimeoutTask on a Timer, whose thread posts back to the executor to resend until
 * retries run out or ACKs from every target clear the pending entry. start must come before send
 * and onReceive, which return -1 otherwise.
 */
package com.netease.nrtc.engine.signalling;

import com.netease.nrtc.base.Trace;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RtcSignalling {

    /**
     * Callbacks fire on the executor thread; onSend carries each serialized message and is the
     * only way data leaves this class.
     */
    public interface SignallingListener {
        void onMuteChanged(long uid, boolean audiomute);

        void onCameraChanged(long uid, boolean videomute);

        void onModeChanged(long uid, int mode);

        void onKeyFrameRequested(long uid);

        /**
         * uid is 0 for broadcast messages, otherwise the first entry of the message's target list.
         */
        void onSend(String data, long uid);
    }

    /**
     * Each constant gives the wire tag, the ACK timeout in milliseconds passed to Timer.schedule,
     * the resend count, and whether onSend gets uid 0 instead of a target. A timeout of 0 means
     * the message is sent once and never tracked.
     */
    public enum SignallingCommand {
        REQ_VIDEO_KEY_FRAME(1, 0, 0, false, false),
        SYNC_AUDIO_MUTE(2, 300, 5, true, true),
        SYNC_VIDEO_CAMERA(3, 300, 10, true, true),
        SYNC_MODE(4, 300, 10, true, true),
        SYNC_ALL_STATUS(10, 300, 10, false, true),

        ACK(100, 0, 0, false, false);
        /**
         * Wire value written under key "c" and matched against incoming "c" to pick the handler.
         */
        public int mTag;
        public int mTimeout;
        /**
         * SYNC_AUDIO_MUTE with 5 is sent up to 6 times: once, then once per timeout while the
         * count is above 0, decremented each time.
         */
        public int mRetry;
        public boolean mBroadcast;

        public boolean mStateful;

        SignallingCommand(int tag, int timeout, int retry, boolean broadcast, boolean stateful) {
            this.mTag = tag;
            this.mTimeout = timeout;
            this.mRetry = retry;
            this.mBroadcast = broadcast;
            this.mStateful = stateful;
        }
    }

    /**
     * The listener is kept twice because shutdown nulls the working reference and start restores
     * it from initialListener.
     */
    public RtcSignalling(SignallingListener listener) {
        this.listener = listener;
        this.initialListener = listener;
    }

    private Timer timer;
    /**
     * Read and written only under this object's lock; start and shutdown flip it at once, before
     * their queued work runs.
     */
    private boolean started = false;
    private SignallingListener listener;
    private final SignallingListener initialListener;
    /**
     * Incremented only on the executor thread, so serials from this side are unique and rising;
     * receivers use them to drop stale state.
     */
    private long serialCounter = 0;
    /**
     * Keyed by message serial. A key leaves the map once every target has acknowledged, or when a
     * timeout removes it before deciding to resend or give up.
     */
    private ConcurrentHashMap<Long, TimeoutTask> pendingTasks = new ConcurrentHashMap<>();

    /**
     * Fires on the Timer thread and only hands the message back to the executor, keeping all state
     * changes on one thread.
     */
    private class TimeoutTask extends TimerTask {

        SignallingMessage message;

        TimeoutTask(SignallingMessage message) {
            this.message = message;
        }

        @Override
        public void run() {
            onAckTimeout(message);
        }
    }


    /**
     * One message in flight. The same instance is reused for resends, so retry and targets change
     * in place as time passes.
     */
    static class SignallingMessage {
        boolean broadcast;
        int type;
        long serial;
        int timeout;
        int retry;
        boolean stateful;
        SyncState state;
        /**
         * Entries are removed by value as ACKs arrive; the first remaining entry is the uid given
         * to onSend.
         */
        List<Long> targets;
    }

    /**
     * Remembered per remote account. Each serial field holds the highest serial applied for that
     * field, with -1 meaning nothing yet, so the first update of a field always reports a change.
     */
    static class SyncState {
        long muteSerial = -1;
        long cameraSerial = -1;
        long modeSerial = -1;
        long recordSerial = -1;
        Integer mode;
        Boolean mute;
        Boolean camera;
        Boolean record;

        SyncState() {
        }

        /**
         * Used to build a full snapshot; record starts as false so it is present when
         * SYNC_ALL_STATUS is serialized.
         */
        SyncState(boolean audio, boolean video, int mode) {
            this.mode = mode;
            this.mute = audio;
            this.camera = video;
            this.record = false;
        }
    }

    /**
     * One worker thread so every queued task runs in submission order, which serializes access to
     * serialCounter, pendingTasks entries and syncStates.
     */
    final private Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "nrtc_signalling");
        }
    });

    /**
     * Plain HashMap; it is modified on the executor thread and by clearSyncState under the object
     * lock.
     */
    private Map<Long, SyncState> syncStates = new HashMap<>();

    /**
     * Produces {"c":tag,"v":{"serial":n,...}}. Single-field commands always write their field;
     * SYNC_ALL_STATUS writes only the fields that are non-null.
     */
    private static String serialize(SignallingMessage message) {
        try {
            JSONObject json = new JSONObject();
            json.put("c", message.type);
            JSONObject body = new JSONObject();
            body.put("serial", message.serial);
            if (message.type == SignallingCommand.SYNC_AUDIO_MUTE.mTag) {
                body.put("mute", message.state.mute);
            }
            if (message.type == SignallingCommand.SYNC_VIDEO_CAMERA.mTag) {
                body.put("camera", message.state.camera);
            }
            if (message.type == SignallingCommand.SYNC_MODE.mTag) {
                body.put("mode", message.state.mode);
            }
            // A partial snapshot, for example with only mode set, yields a body with serial and
            // mode alone, and the receiver then updates mode only.
            if (message.type == SignallingCommand.SYNC_ALL_STATUS.mTag) {
                if (message.state.mute != null) {
                    body.put("mute", message.state.mute);
                }
                if (message.state.camera != null) {
                    body.put("camera", message.state.camera);
                }
                if (message.state.mode != null) {
                    body.put("mode", message.state.mode);
                }
                if (message.state.record != null) {
                    body.put("record", message.state.record);
                }
            }
            json.put("v", body);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; the null string still goes to onSend.
        return null;
    }

    /**
     * Parses the format written by serialize. A body without "serial" gives serial 0, and a
     * message with no "v" comes back with only its type set.
     */
    private static SignallingMessage deserialize(String json) {
        JSONObject cmd;
        SignallingMessage message = new SignallingMessage();
        try {
            cmd = new JSONObject(json);
            message.type = cmd.getInt("c");
            // ACK messages take this path when "v" is null, which leaves serial at its default of
            // 0.
            if (cmd.isNull("v")) {
                return message;
            }
            SyncState state = new SyncState();
            JSONObject content = cmd.getJSONObject("v");
            long serial = 0;
            if (!content.isNull("serial")) {
                serial = content.getLong("serial");
            }
            if (message.type == SignallingCommand.SYNC_AUDIO_MUTE.mTag) {
                state.mute = content.getBoolean("mute");
            }
            if (message.type == SignallingCommand.SYNC_VIDEO_CAMERA.mTag) {
                state.camera = content.getBoolean("camera");
            }
            if (message.type == SignallingCommand.SYNC_MODE.mTag) {
                state.mode = content.getInt("mode");
            }
            // Each field has its own try, so a missing key leaves that field null instead of
            // abandoning the whole snapshot; handleMessage then skips null fields.
            if (message.type == SignallingCommand.SYNC_ALL_STATUS.mTag) {
                try {
                    state.mute = content.getBoolean("mute");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    state.camera = content.getBoolean("camera");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    state.mode = content.getInt("mode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    state.record = content.getBoolean("record");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            message.serial = serial;
            message.state = state;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Sends the message and, when it expects an ACK, arms one timeout and records it by serial.
     * Resends come back through here, which arms a new timeout each time.
     */
    private void deliver(final SignallingMessage message) {
        if (listener != null) {
            listener.onSend(serialize(message), message.broadcast ? 0 : message.targets.get(0));
        }
        // Messages with a timeout wait for an ACK and are resent when it does not arrive in time
        if (message.timeout > 0) {
            try {
                TimeoutTask task = new TimeoutTask(message);
                // After shutdown has cancelled the timer, schedule throws IllegalStateException,
                // which the catch below prints; in that case the message is not put into
                // pendingTasks.
                timer.schedule(task, task.message.timeout);
                pendingTasks.put(message.serial, task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called for each incoming ACK. Once the last target has answered, the pending entry goes
     * away, so the timeout that fires later finds nothing and does nothing.
     */
    private void removeTarget(long serial, long target) {
        TimeoutTask task = pendingTasks.get(serial);
        if (task != null) {
            SignallingMessage message = task.message;
            // target is boxed to Long here, so it selects remove(Object) and removes by value, not
            // by index.
            message.targets.remove(target);
            if (message.targets.size() == 0) {
                pendingTasks.remove(serial);
            }
        }
    }

    /**
     * The ACK goes out before the stale-serial check so that a resend caused by a lost ACK is
     * still acknowledged even though its state is ignored.
     */
    private void handleMessage(SignallingMessage message, long account) {

        // Every received command except a key frame request is acknowledged to its sender
        long serial = message.serial;
        if (serial >= 0 && message.type != SignallingCommand.REQ_VIDEO_KEY_FRAME.mTag) {
            SignallingMessage ackMessage = new SignallingMessage();
            ackMessage.type = SignallingCommand.ACK.mTag;
            ackMessage.serial = message.serial;
            ackMessage.broadcast = false;
            ackMessage.timeout = 0;
            ackMessage.retry = 0;
            ackMessage.stateful = false;
            List<Long> targets = new ArrayList<Long>();
            targets.add(account);
            ackMessage.targets = targets;
            deliver(ackMessage);
        }

        if (message.type == SignallingCommand.REQ_VIDEO_KEY_FRAME.mTag) {
            if (listener != null) {
                listener.onKeyFrameRequested(account);
            }
        } else if (message.type == SignallingCommand.SYNC_AUDIO_MUTE.mTag) {
            SyncState state = syncStates.get(account);
            if (state == null) {
                state = new SyncState();
            }
            // Serials at or below the stored one are duplicates or stale resends. Example: after
            // serial 3 is applied, a late serial 2 is dropped here.
            if (message.serial <= state.muteSerial) {
                return;
            }
            // A change is reported when this is the first mute seen or when the value differs.
            // Serial 0 on a fresh state reports; serial 4 with the same value only advances the
            // serial.
            boolean dirty = state.muteSerial < 0 || (state.muteSerial >= 0 && state.mute != message.state.mute);
            state.muteSerial = message.serial;
            state.mute = message.state.mute;
            syncStates.put(account, state);
            if (listener != null && dirty) {
                listener.onMuteChanged(account, state.mute);
            }
        } else if (message.type == SignallingCommand.SYNC_VIDEO_CAMERA.mTag) {
            SyncState state = syncStates.get(account);
            if (state == null) {
                state = new SyncState();
            }
            if (message.serial <= state.cameraSerial) {
                return;
            }
            boolean dirty = state.cameraSerial < 0 || (state.cameraSerial >= 0 && state.camera != message.state.camera);
            state.cameraSerial = message.serial;
            state.camera = message.state.camera;
            syncStates.put(account, state);
            if (listener != null && dirty) {
                listener.onCameraChanged(account, state.camera);
            }
        } else if (message.type == SignallingCommand.SYNC_MODE.mTag) {
            SyncState state = syncStates.get(account);
            if (state == null) {
                state = new SyncState();
            }
            if (message.serial <= state.modeSerial) {
                return;
            }
            // Mode is an Integer, so equals compares values rather than references.
            boolean dirty = state.modeSerial < 0 || (state.modeSerial >= 0 && !state.mode.equals(message.state.mode));
            state.modeSerial = message.serial;
            state.mode = message.state.mode;
            syncStates.put(account, state);
            if (listener != null && dirty) {
                listener.onModeChanged(account, state.mode);
            }
        } else if (message.type == SignallingCommand.SYNC_ALL_STATUS.mTag) {
            // Each field present in the snapshot is applied independently against its own serial,
            // so one snapshot can update mode while a newer separate camera update is kept.
            SyncState state = syncStates.get(account);
            if (state == null) {
                state = new SyncState();
            }
            if (message.state.mode != null && message.serial > state.modeSerial) {
                // Simplifies to modeSerial < 0 or a differing value, the same rule as the
                // single-field branches.
                boolean dirty = !(state.modeSerial >= 0 && (state.modeSerial < 0 || state.mode.equals(message.state.mode)));
                state.modeSerial = message.serial;
                state.mode = message.state.mode;
                if (listener != null && dirty) {
                    listener.onModeChanged(account, state.mode);
                }
            }
            if (message.state.camera != null && message.serial > state.cameraSerial) {
                boolean dirty = !(state.cameraSerial >= 0 && (state.cameraSerial < 0 || state.camera.equals(message.state.camera)));
                state.cameraSerial = message.serial;
                state.camera = message.state.camera;
                if (listener != null && dirty) {
                    listener.onCameraChanged(account, state.camera);
                }
            }
            if (message.state.mute != null && message.serial > state.muteSerial) {
                boolean dirty = state.muteSerial < 0 || (state.muteSerial >= 0 && !state.mute.equals(message.state.mute));
                state.muteSerial = message.serial;
                state.mute = message.state.mute;
                if (listener != null && dirty) {
                    listener.onMuteChanged(account, state.mute);
                }
            }
            // Stored even when no field changed, so the map holds an entry for every account that
            // sent any status.
            syncStates.put(account, state);
        } else {
            Trace.a("RtcSignalling", "unsupported command ->" + message.type);
        }
    }

    /**
     * Runs the retry decision on the executor. The pending entry is removed first, and deliver
     * re-adds it only when a resend is scheduled.
     */
    private void onAckTimeout(final SignallingMessage message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TimeoutTask task = pendingTasks.remove(message.serial);
                if (task != null) {
                    SignallingMessage pending = task.message;
                    int retry = pending.retry;
                    // With retry 5 and timeout 300, a target that never answers gets 6 sends in
                    // total, and the sixth timeout logs instead of resending.
                    if (retry > 0) {
                        pending.retry = retry - 1;
                        deliver(message);
                    } else {
                        Trace.a("RtcSignalling", "timeout -> { c:" + message.type + ", s:" + message.serial + ", u:" + (message.broadcast ? 0 : message.targets.get(0)) + " }");
                    }
                }
            }
        });
    }

    /**
     * Returns 0 once the message is queued, not once it is sent. targets is stored, not copied,
     * and later ACKs remove entries from that same list.
     */
    synchronized public int send(final SignallingCommand command, final SyncState state, final List<Long> targets) {
        if (command == null || targets == null || targets.size() == 0) {
            return -1;
        }
        if (!this.started) {
            return -1;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SignallingMessage message = new SignallingMessage();
                // Assigned on the executor so serials follow queue order, not the order in which
                // caller threads took the lock.
                message.serial = serialCounter++;
                message.type = command.mTag;
                message.broadcast = command.mBroadcast;
                message.retry = command.mRetry;
                message.targets = targets;
                message.timeout = command.mTimeout;
                message.state = state;
                message.stateful = command.mStateful;
                deliver(message);
            }
        });
        return 0;
    }

    /**
     * Returns -1 before start or after shutdown; otherwise parsing and handling happen later on
     * the executor thread.
     */
    synchronized public int onReceive(final String data, final long account) {
        if (!this.started) {
            return -1;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SignallingMessage message = deserialize(data);
                // An ACK only clears its sender from the pending target list and is never
                // acknowledged in return.
                if (message.type == SignallingCommand.ACK.mTag) {
                    removeTarget(message.serial, account);
                } else {
                    handleMessage(message, account);
                }
            }
        });
        return 0;
    }

    /**
     * A repeated start while running does nothing. The reset is queued, so it runs before any send
     * or receive task queued after this call.
     */
    synchronized public void start() {
        Trace.a("RtcSignalling", "start");
        if (!this.started) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    RtcSignalling.this.timer = new Timer("nrtc_signalling_timer");
                    RtcSignalling.this.listener = RtcSignalling.this.initialListener;
                    RtcSignalling.this.pendingTasks.clear();
                    RtcSignalling.this.syncStates.clear();
                }
            });
            this.started = true;
        }
    }

    /**
     * Lets the next update from this account count as its first, so its values are reported again.
     */
    synchronized void clearSyncState(long account) {
        if (this.started) {
            this.syncStates.remove(account);
        }
    }

    /**
     * Work already queued before this call still runs. Tasks that run after the queued cleanup see
     * a null listener and a cancelled timer, so they send no callbacks and schedule no timeouts.
     */
    synchronized public void shutdown() {
        Trace.a("RtcSignalling", "shutdown start");
        String log = "shutdown no start";
        if (this.started) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    RtcSignalling.this.timer.cancel();
                    RtcSignalling.this.pendingTasks.clear();
                    RtcSignalling.this.syncStates.clear();
                    // Stops any task still in the queue from calling back into the listener; start
                    // restores it.
                    RtcSignalling.this.listener = null;
                }
            });
            // Set at once, so send and onReceive reject new work even before the queued cleanup
            // runs.
            this.started = false;
            log = "shutdown done";
        }
        Trace.a("RtcSignalling", log);
    }

}
