/*
 * Buffers SDK events in a concurrent queue and drains them later on a background executor. enqueue
 * admits an event only when the core is enabled, the event is unexpired and under the size limit,
 * and the queue is below the maximum buffer size. sendAll walks the queued events, removing
 * expired ones and sending the rest through the core. The core and settings always come from
 * getCore(). Errors are turned into false results rather than thrown.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class EventsBuffer {
    public final ConcurrentLinkedQueue<SdkEvent> pending = new ConcurrentLinkedQueue<>();
    public final ExecutorService executor = SdkUtils.newExecutor();

    /**
     * When left null, getCore() falls back to the SdkCore singleton on every call.
     */
    public SdkCore core;

    public final SdkCore getCore() {
        SdkCore core = this.core;
        return core != null ? core : SdkCore.getInstance();
    }

    public final boolean enqueue(SdkEvent event) {
        try {
            if (!getCore().isEnabled(false)) return false;

            if (!fitsSizeLimit(event)) return false;

            SdkSettings settings = getCore().getSettings();

            // Capacity check before adding: with a maximum of 100 and 100 events pending, the
            // event is rejected.
            if (this.pending.size() >= settings.getMaxBufferSize()) {
                return false;
            }

            // Events handled by the filter are reported as accepted but not buffered.
            if (settings.isFilterEnabled() && event instanceof JsonEventHolder) {
                JsonEventHolder jsonEvent = (JsonEventHolder) event;
                if (EventFilter.handle(jsonEvent)) {
                    return true;
                }
            }

            event.getName();

            Log.onComplete();
            return this.pending.add(event);
        } catch (Exception ex) {
            Log.onSend();
            return false;
        }
    }

    public final boolean sendAll() {
        if (!getCore().isEnabled(false)) {
            Log.flush();
            return false;
        }

        if (this.pending.size() == 0) {
            Log.flush();
            return true;
        }

        try {
            com.forter.mobile.fortersdk.am dispatcher = getCore().dispatcher;
            // An extra count read from the dispatcher, or 0 when none is set, is added to the
            // queue size so both are held to the same maximum.
            Integer fallbackSize = dispatcher != null ? dispatcher.b.d_3 : 0;
            // Example: maximum 100, 90 pending, 15 from the dispatcher gives 105 > 100, so this
            // branch only prunes expired events and returns false.
            if (this.pending.size() + fallbackSize > getCore().getSettings().getMaxBufferSize()) {

                // Over capacity: only drop expired events, nothing is sent.
                Log.flush();
                long startTime = System.currentTimeMillis();
                int batchSize = this.pending.size();
                Iterator<SdkEvent> iterator = this.pending.iterator();
                this.executor.execute(new Runnable() {
                    public final void run() {
                        // Starting at 1 with the test processed <= batchSize limits the loop to
                        // the events counted before submission; events added meanwhile wait for a
                        // later call.
                        int processed = 1;
                        while (iterator.hasNext() && processed <= batchSize) {
                            processed++;
                            var event = iterator.next();
                            if (isExpired(event)) iterator.remove();
                        }

                        long endTime = System.currentTimeMillis();
                        Log.flush();
                    }
                });

                long endTime = System.currentTimeMillis();
                Log.flush();
                return false;
            }

            long startTime = System.currentTimeMillis();
            int count = this.pending.size();
            // The queue's iterator tolerates concurrent adds, and iterator.remove() takes the
            // element out of the shared queue.
            Iterator<SdkEvent> pendingIterator = this.pending.iterator();

            this.executor.execute(new Runnable() {
                public final void run() {
                    try {
                        var iterator = pendingIterator;
                        int processed = 1;
                        while (iterator.hasNext() && processed <= count) {
                            processed++;
                            var event = iterator.next();
                            if (isExpired(event)) {
                                iterator.remove();
                                continue;
                            }

                            // With sending disabled, unexpired events stay queued for a later
                            // call.
                            if (!getCore().getSettings().isSendEnabled()) continue;

                            getCore().sendEvent(event);
                            // Removal comes after sendEvent, so if sending throws, the catch below
                            // ends the loop and that event stays in the queue.
                            iterator.remove();
                        }

                        long endTime = System.currentTimeMillis();
                        Log.flush();
                    } catch (Exception ex) {
                        String errMsg = ex.getMessage();
                        Log.flush();
                    }
                }
            });

            long endTime = System.currentTimeMillis();
            Log.flush();

            // true means the task was submitted, not that any event has been sent yet.
            return true;
        } catch (RejectedExecutionException ex) {
            String errMsg = ex.getMessage();
            getCore().reportError(String.format("EventsBuffer::internalSendAllEvents() Failed to execute submission, got ex: %s", errMsg), null);
            Log.flush();
            return false;
        } catch (Exception ex) {
            String errMsg = ex.getMessage();
            Log.reset();
            getCore().reportError("Failed to create a thread that will process all buffered events.", null);
            return false;
        }
    }

    public final boolean isExpired(SdkEvent event) {
        var settings = getCore().getSettings();
        // A null event or missing settings counts as expired, which also makes fitsSizeLimit
        // reject it.
        if (event == null || settings == null) return true;

        long ttlSeconds = settings.getEventTtlSeconds();
        // Example: TTL 60 s at now = 1,000,000 ms gives oldest = 940,000; an event stamped 939,999
        // is expired.
        long oldest = System.currentTimeMillis() - ttlSeconds * 1000;

        boolean expired = event.getTimestamp() < oldest;
        return expired;
    }

    public final boolean fitsSizeLimit(SdkEvent event) {
        try {
            if (isExpired(event)) return false;

            SdkSettings settings = getCore().getSettings();
            String message = SdkUtils.toJsonString(event.getData());
            if (message == null) return false;

            // Size is measured in UTF-8 bytes, so multibyte characters count more than once; the
            // strict < also rejects an event exactly at the limit.
            long size = message.getBytes(Charset.forName("UTF-8")).length;
            event.getName();
            Log.onComplete();

            return size < settings.getMaxEventSize();
        } catch (Exception ex) {
            String errMsg = ex.getMessage();
            Log.flush();
            return false;
        }
    }
}
