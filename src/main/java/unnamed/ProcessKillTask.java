/*
 * Kills the background processes of the apps in the list through ActivityManager and stamps each
 * one in the manager's recently-killed map. After each kill it sends the manager a message with
 * what 30202, the kill count in arg1 and the memory freed in obj, then waits a random delay. It
 * stops early if the manager reports it has been cancelled. Quick mode kills only the checked apps
 * right away, queues the rest in killQueue, and then hands over to killNextApp. The other mode
 * kills every app in a copy of the list and sends result 2 with that copy.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Message;

import com.gmiles.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.Random;

public class ProcessKillTask implements Runnable {

    /**
     * 需要清理的app列表
     */
    public final ArrayList<BoostAppInfo> appList;

    /**
     * 扫描器
     */
    public final BoostManager boostManager;

    /**
     * 是否极速加速
     */
    public final boolean quickMode;

    public ProcessKillTask(BoostManager boostManager, ArrayList<BoostAppInfo> apps, boolean isQuick) {
        this.boostManager = boostManager;
        this.appList = apps;
        this.quickMode = isQuick;
    }

    @Override
    public void run() {
        // 当上下文为空或列表为空时，依然发送结果消息，只是不带列表
        if (BoostManager.getAppContext(boostManager) == null || appList == null || appList.isEmpty()) {
            // Result 2 is still sent, with a null list, so the caller gets an answer even when
            // there is nothing to kill.
            BoostManager.sendScanResult(boostManager, 2, null);
            return;
        }

        if (quickMode) {
            // 重置需要重新插入的应用队列
            boostManager.killQueue = new ArrayList<>();

            // 重置全局内存计数器和应用程序杀计数器
            BoostManager.setKilledCount(boostManager, 0);
            BoostManager.setTotalMemoryFreed(boostManager, 0L);

            // 代表随机数
            Random ran = new Random();

            // 用于获取杀死后台应用程序的服务
            final ActivityManager amgr = (ActivityManager) BoostManager.getAppContext(boostManager).getSystemService(Context.ACTIVITY_SERVICE);

            // 循环选定的应用程序，杀死它们
            for (BoostAppInfo app : appList) {

                // 忽略用户单独取消选择的应用程序
                boolean shouldKill = app.checked;

                // 发送kill命令
                if (shouldKill) {
                    amgr.killBackgroundProcesses(app.getPackageName());
                    // 记录被杀死的应用程序及时间
                    if (BoostManager.getRecentlyKilled(boostManager) != null) {
                        BoostManager.getRecentlyKilled(boostManager).put(app.getPackageName(), System.currentTimeMillis());
                    }
                    // Counted before the cancel check, so a kill that is then cancelled is still
                    // counted before resetKillState runs.
                    boostManager.killedCount++;

                    if (BoostManager.isCancelled(boostManager)) {
                        BoostManager.resetKillState(boostManager);
                        return;
                    }

                    // 累计释放的内存
                    BoostManager.setTotalMemoryFreed(boostManager, app.getMemorySize() + boostManager.totalMemoryFreed);

                    Message message = new Message();
                    message.what = 30202;
                    message.arg1 = boostManager.killedCount;
                    message.obj = boostManager.totalMemoryFreed;
                    boostManager.sendMessage(message);

                    // 随机延迟
                    try {
                        // nextFloat returns a value in [0, 1), so the pause is 0 to 199 ms. An
                        // interruption is ignored and the loop carries on.
                        Thread.sleep((long) (ran.nextFloat() * 200));
                    } catch (InterruptedException e) {
                    }
                } else {
                    boostManager.killQueue.add(app);
                }
            }

            // 现在，killQueue就绪，开始逐个杀死
            boostManager.killIndex = -1;
            boolean killNext = boostManager.killNextApp();
            if (!killNext) {
                BoostManager.sendScanResult(boostManager, 1, null);
                BoostManager.resetKillState(boostManager);
            }
        } else {
            // 原模式

            // 用于获取杀死后台应用程序的服务
            final ActivityManager amgr = (ActivityManager) BoostManager.getAppContext(boostManager).getSystemService(Context.ACTIVITY_SERVICE);

            // 代表随机数
            Random ran = new Random();

            long totalMemoryEnd = 0;
            // Starts at 1 and is post-incremented, so the first message carries arg1 1.
            int appCount = 1;
            // 复制一份要被杀死的应用程序列表
            ArrayList<BoostAppInfo> killList = new ArrayList<>();
            // 填充刚刚创建的数组
            if (appList != null) {
                killList.addAll(appList);
            }

            // 循环选定的应用程序，杀死它们
            for (BoostAppInfo app : killList) {
                amgr.killBackgroundProcesses(app.getPackageName());
                // 记录被杀死的应用程序及时间
                if (BoostManager.getRecentlyKilled(boostManager) != null) {
                    BoostManager.getRecentlyKilled(boostManager).put(app.getPackageName(), System.currentTimeMillis());
                }

                // 累计释放的内存
                totalMemoryEnd += app.getMemorySize();

                // Unlike quick mode, this app's memory is already in the running total when the
                // cancel check runs.
                if (BoostManager.isCancelled(boostManager)) {
                    BoostManager.resetKillState(boostManager);
                    return;
                }

                Message message = new Message();
                message.what = 30202;
                message.arg1 = appCount++;
                message.obj = totalMemoryEnd;
                boostManager.sendMessage(message);

                // 随机延迟
                try {
                    Thread.sleep((long) (ran.nextFloat() * 200));
                } catch (InterruptedException e) {
                }
            }
            // Sends the copy, not appList, as the result list.
            BoostManager.sendScanResult(boostManager, 2, killList);
        }
    }
}
