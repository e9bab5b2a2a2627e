/*
 * Stand-in for GCM Network Manager (com.google.android.gms.gcm, removed from Google Play services
 * and needing it besides): only the members the app calls. A scheduled one-off task really runs
 * its GcmTaskService when its execution window opens.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Keeps the scheduled tasks and starts each task's service on the main thread when due. */
public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;
    static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";
    static final String EXTRA_TAG = "tag";

    private static GcmNetworkManager instance;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Map<String, Runnable> pending = new HashMap<>();
    private final Map<String, String> services = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    static synchronized GcmNetworkManager peekInstance() {
        return instance;
    }

    public synchronized void schedule(final Task task) {
        if (pending.containsKey(task.getTag()) && !task.isUpdateCurrent()) return;
        cancelTask(task.getTag(), null);
        long delay = task instanceof OneoffTask ? ((OneoffTask) task).getWindowStart() : 0;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (GcmNetworkManager.this) {
                    if (pending.get(task.getTag()) != this) return;
                    pending.remove(task.getTag());
                }
                Intent intent = new Intent(ACTION_TASK_READY);
                intent.setClassName(context, task.getServiceName());
                intent.putExtra(EXTRA_TAG, task.getTag());
                context.startService(intent);
            }
        };
        pending.put(task.getTag(), runnable);
        services.put(task.getTag(), task.getServiceName());
        tasks.put(task.getTag(), task);
        // The task runs when its window opens, with no check of getRequiredNetwork(), unlike GCM
        // Network Manager, which waits for the required network and may run it any time in the
        // window. Pending tasks live only in this process's handler and maps.
        handler.postDelayed(runnable, delay * 1000L);
    }

    synchronized Task taskFor(String tag) {
        return tasks.get(tag);
    }

    /** Cancels the task with this tag (of this service, when one is given). */
    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        String name = services.get(tag);
        if (name == null || (service != null && !service.getName().equals(name))) return;
        Runnable runnable = pending.remove(tag);
        if (runnable != null) handler.removeCallbacks(runnable);
        services.remove(tag);
        tasks.remove(tag);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        Iterator<Map.Entry<String, String>> it = services.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue().equals(service.getName())) {
                Runnable runnable = pending.remove(entry.getKey());
                if (runnable != null) handler.removeCallbacks(runnable);
                tasks.remove(entry.getKey());
                it.remove();
            }
        }
    }
}
