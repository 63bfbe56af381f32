/*
 * Coordinates one garbage scan. startScan resets all result lists and flags, starts a handler
 * thread and runs a ScanWorker, whose tasks report back through numbered handler messages. Each
 * message sets one completion flag, and the four database chunk messages (4 to 7) are merged by
 * tryFinishChunks into dbGarbages before dbDone is set. When all six part flags are true,
 * publishIfReady merges the parts into resultGarbages and calls the listener's onScanComplete.
 * Flag changes and merging run on the handler thread, one message at a time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.CollectionUtils;
import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.util.ArrayList;
import java.util.List;

public class GarbageScanner {
    public Context context;

    /**
     * Shared with every task; its listener is the same one given to this scanner.
     */
    public ScanHelper scanHelper;
    public List<OneLevelGarbageInfo> memoryGarbages;
    public List<OneLevelGarbageInfo> systemGarbages;
    public List<OneLevelGarbageInfo> apkGarbages;
    public List<SecondLevelGarbageInfo> appCacheGarbages;
    public List<OneLevelGarbageInfo> dbGarbages;
    public List<DbItem> dbItems;
    public List<DbPackage> packageList;

    /**
     * Ordered output: database groups with the app cache group first, then APK, memory and system
     * entries.
     */
    public List<OneLevelGarbageInfo> resultGarbages = new ArrayList<>();

    public boolean apkDone;
    public boolean memoryDone;
    public boolean systemDone;
    public boolean appCacheDone;
    public boolean dbDone;
    public boolean androidDataDone;

    public Handler handler;
    public ScanHelper.Listener listener;

    /**
     * One flag per database chunk; tryFinishChunks waits for all four and then clears them.
     */
    public boolean chunk0Done = false, chunk1Done = false, chunk2Done = false, chunk3Done = false;
    /**
     * Entries from the chunk messages, collected until all four chunks have arrived.
     */
    public List<SecondLevelGarbageInfo> pendingSubGarbages = new ArrayList<>();
    public List<OneLevelGarbageInfo> androidDataGarbages;

    public GarbageScanner(Context context, ScanHelper.Listener listener) {
        this.listener = listener;
        this.scanHelper = new ScanHelper(MyApp.Holder.INSTANCE.context);
        scanHelper.listener = listener;
        this.context = context;
    }


    /**
     * Called after each chunk message. It returns early until all four chunks have reported, so
     * the merge below happens once per set of chunks.
     */
    public static void tryFinishChunks(GarbageScanner s) {
        if (!s.chunk0Done || !s.chunk1Done || !s.chunk2Done || !s.chunk3Done) return;

        s.chunk0Done = false;
        s.chunk1Done = false;
        s.chunk2Done = false;
        s.chunk3Done = false;

        if (s.dbGarbages == null) {
            s.dbGarbages = new ArrayList<>();
        }
        List<OneLevelGarbageInfo> subGarbages1 = new ArrayList<>();
        List<OneLevelGarbageInfo> dbGarbages1 = new ArrayList<>();

        // With no package list or no pending entries, nothing is merged and the database part is
        // only marked done.
        if (s.packageList != null && s.pendingSubGarbages != null && s.pendingSubGarbages.size() != 0 && s.packageList.size() != 0) {

            if (s.packageList != null && s.packageList.size() > 0) {
                for (int i2 = 0; i2 < s.packageList.size(); i2++) {
                    if (s.packageList.get(i2) != null) {
                        OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                        for (int i3 = 0; i3 < s.pendingSubGarbages.size(); i3++) {
                            if (s.pendingSubGarbages.get(i3) != null && !TextUtils.isEmpty(null)) {
                                throw new NullPointerException();
                            }
                        }
                        if (oneLevelGarbageInfo.getTotalSize() > 0) {
                            throw new NullPointerException();
                        }
                    }
                }
            }
            // collect all pending sub garbages under one "other garbage" group
            if (s.pendingSubGarbages.size() > 0) {
                OneLevelGarbageInfo other = null;
                for (OneLevelGarbageInfo info : dbGarbages1) {
                    if ("其他垃圾".equals(info.getAppGarbageName())) {
                        other = info;
                        break;
                    }
                }
                if (other == null) {
                    other = new OneLevelGarbageInfo();
                    other.setGarbageType(GarbageType.TYPE_AD);
                    other.setAppGarbageName("其他垃圾");
                    other.setAllChecked(true);
                }

                // Each pending entry goes into one group whose size is the sum of the entries. The
                // package name and type are overwritten on each step, so they end up taken from
                // the last entry: entries of 10 and 30 bytes give a 40-byte group typed like the
                // second.
                for (SecondLevelGarbageInfo secondLevelGarbageInfo : s.pendingSubGarbages) {
                    other.addSecondGarbage(secondLevelGarbageInfo);
                    other.setTotalSize(other.getTotalSize() + secondLevelGarbageInfo.getGarbageSize());
                    other.setAppPackageName(secondLevelGarbageInfo.getPackageName());
                    other.setGarbageType(secondLevelGarbageInfo.getGarbageType());
                    secondLevelGarbageInfo.getGarbageType().toString();
                }
                dbGarbages1.add(other);

                // Clearing the pending list keeps a later merge from adding the same entries
                // again.
                s.pendingSubGarbages.clear();
            }
            s.dbGarbages.addAll(dbGarbages1);
            s.dbGarbages.addAll(subGarbages1);
            s.dbDone = true;
            s.publishIfReady();
        } else {
            s.dbDone = true;
            s.publishIfReady();
        }
    }


    /**
     * Returns early until all six parts are done, so the part that finishes last triggers the
     * merge.
     */
    public final void publishIfReady() {
        if (!appCacheDone || !dbDone || !apkDone || !memoryDone || !systemDone || !androidDataDone)
            return;
        //DB完成 合并DB中的包名 一致的合并数据

        if (dbGarbages == null) {
            dbGarbages = new ArrayList<>();
        }

        // Android data groups are folded into database groups with the same package name, compared
        // without case. For example, a 100-byte database group and a 40-byte android data group
        // for the same package become one 140-byte group holding both sets of entries. Groups with
        // no match are appended.
        if (androidDataGarbages != null && androidDataGarbages.size() > 0) {
            for (OneLevelGarbageInfo info : androidDataGarbages) {
                boolean isSame = false;
                for (int i = 0; i < dbGarbages.size(); i++) {
                    if (dbGarbages.get(i) != null && !TextUtils.isEmpty(dbGarbages.get(i).getAppPackageName()) &&
                            !TextUtils.isEmpty(info.getAppPackageName()) &&
                            dbGarbages.get(i).getAppPackageName().toLowerCase().equals(info.getAppPackageName().toLowerCase())) {
                        dbGarbages.get(i).setTotalSize(dbGarbages.get(i).getTotalSize() + info.getTotalSize());
                        dbGarbages.get(i).getSubGarbages().addAll(info.getSubGarbages());
                        isSame = true;
                        break;
                    }
                }
                if (!isSame) {
                    dbGarbages.add(info);
                }
            }
        }

        // App cache entries form one group whose size is the sum of the non-null entries.
        // Inserting it at index 0 puts it first in the results.
        if (appCacheGarbages != null && appCacheGarbages.size() > 0) {
            OneLevelGarbageInfo appCacheGroup = new OneLevelGarbageInfo();
            appCacheGroup.setSubGarbages(appCacheGarbages);
            long appCacheSize = 0;
            for (SecondLevelGarbageInfo si : appCacheGarbages) {
                if (si != null) {
                    appCacheSize += si.getGarbageSize();
                    appCacheGroup.addSubItem(si);
                }
            }
            appCacheGroup.setTotalSize(appCacheSize);
            appCacheGroup.setAppGarbageName("系统缓存");
            appCacheGroup.setGarbageType(GarbageType.TYPE_CACHE);
            appCacheGroup.setAllChecked(true);
            dbGarbages.add(0, appCacheGroup);
        }

        // CollectionUtils.isEmpty is true for null, so parts that ended up null add nothing.
        if (!CollectionUtils.isEmpty(dbGarbages)) {
            resultGarbages.addAll(dbGarbages);
        }
        if (!CollectionUtils.isEmpty(apkGarbages)) {
            resultGarbages.addAll(apkGarbages);
        }
        if (!CollectionUtils.isEmpty(memoryGarbages)) {
            resultGarbages.addAll(memoryGarbages);
        }
        if (!CollectionUtils.isEmpty(systemGarbages)) {
            resultGarbages.addAll(systemGarbages);
        }

        if (listener != null) {
            listener.onScanComplete();
        }
    }


    /**
     * Ignored unless ScanUtils.isReady(). Resets every flag and list, ends the previous scan's handler
     * thread, then starts a fresh one and a worker for this scan.
     */
    public void startScan(final int scanType) {
        if (!ScanUtils.isReady()) return;
        dbDone = apkDone = memoryDone = systemDone = appCacheDone = chunk0Done = chunk1Done = chunk2Done = chunk3Done = androidDataDone = false;
        resultGarbages = new ArrayList<>();
        pendingSubGarbages = new ArrayList<>();

        if (androidDataGarbages != null) {
            androidDataGarbages.clear();
        } else {
            androidDataGarbages = new ArrayList<>();
        }

        if (memoryGarbages != null) {
            memoryGarbages.clear();
        } else {
            memoryGarbages = new ArrayList<>();
        }

        if (apkGarbages != null) {
            apkGarbages.clear();
        } else {
            apkGarbages = new ArrayList<>();
        }

        if (systemGarbages != null) {
            systemGarbages.clear();
        } else {
            systemGarbages = new ArrayList<>();
        }

        if (appCacheGarbages != null) {
            appCacheGarbages.clear();
        } else {
            appCacheGarbages = new ArrayList<>();
        }

        if (dbGarbages != null) {
            dbGarbages.clear();
        } else {
            dbGarbages = new ArrayList<>();
        }

        // The previous scan's thread ends once the messages already queued on it are handled.
        if (handler != null) {
            handler.getLooper().quitSafely();
        }

        ShadowHandlerThread ht = new ShadowHandlerThread("handler_thread", "\u200bcom.zxly.assist.utils.CleanUtils2");
        ht.setName(ShadowThread.makeThreadName(ht.getName(), "\u200bcom.zxly.assist.utils.CleanUtils2"));
        ht.start();
        // Message codes: 0 APK, 1 memory, 2 system, 3 app cache, 4 to 7 database chunks 0 to 3, 8
        // and 10 database done without chunk merging, 9 android data.
        handler = new Handler(ht.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: //apk完成
                        apkDone = true;
                        publishIfReady();
                        break;

                    case 1: //内存完成
                        memoryDone = true;
                        publishIfReady();
                        break;

                    case 2: //系统垃圾完成
                        systemDone = true;
                        publishIfReady();
                        break;

                    case 3: //程序缓存完成
                        appCacheDone = true;
                        publishIfReady();
                        break;

                    case 4: {
                        // msg.obj carries the list returned by that chunk's ScanHelper.scanRange
                        // call. A null or empty list still marks the chunk done.
                        List<SecondLevelGarbageInfo> list = (List<SecondLevelGarbageInfo>) msg.obj;
                        if (list != null && list.size() > 0) {
                            pendingSubGarbages.addAll(list);
                        }
                        chunk0Done = true;
                        tryFinishChunks(GarbageScanner.this);
                        break;
                    }
                    case 5: {
                        List<SecondLevelGarbageInfo> list = (List<SecondLevelGarbageInfo>) msg.obj;

                        if (list != null && list.size() > 0) {
                            pendingSubGarbages.addAll(list);
                        }
                        chunk1Done = true;
                        tryFinishChunks(GarbageScanner.this);
                        break;
                    }
                    case 6: {
                        List<SecondLevelGarbageInfo> list = (List<SecondLevelGarbageInfo>) msg.obj;
                        if (list != null && list.size() > 0) {
                            pendingSubGarbages.addAll(list);
                        }
                        chunk2Done = true;
                        tryFinishChunks(GarbageScanner.this);
                        break;
                    }
                    case 7: {
                        List<SecondLevelGarbageInfo> list = (List<SecondLevelGarbageInfo>) msg.obj;
                        if (list != null && list.size() > 0) {
                            pendingSubGarbages.addAll(list);
                        }

                        chunk3Done = true;
                        tryFinishChunks(GarbageScanner.this);
                        break;
                    }
                    case 8: //数据库扫描多线程完成
                        dbDone = true;
                        publishIfReady();
                        break;
                    case 9:
                        androidDataDone = true;
                        publishIfReady();
                        break;

                    case 10://数据库扫描多线程完成
                        dbDone = true;
                        publishIfReady();
                        break;
                }
            }
        };

        // The worker starts only after the handler exists, because every task sends its completion
        // message through it.
        TaskRunner.execute(new ScanWorker(this, scanType));

    }
}
