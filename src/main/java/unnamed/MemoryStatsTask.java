/*
 * Samples total and available RAM from ActivityManager, and the total and available size of the
 * data partition from StatFs. It puts the four figures into a local map and stores used RAM, total
 * minus available, in a static field on ImageFileUtils. The owning BoostManager supplies only the
 * context.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class MemoryStatsTask implements Runnable {
  public final BoostManager boostManager;

  @Override
  public final void run() {
    ActivityManager manager = (ActivityManager) boostManager.appContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    final long totalMem = StringDecoder.getMemoryInfo(manager).totalMem;
    manager = (ActivityManager) boostManager.appContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    long availMem = StringDecoder.getMemoryInfo(manager).availMem;
    File path = Environment.getDataDirectory();
    StatFs stat = new StatFs(path.getPath());
    long blockSize = stat.getBlockSize();
    long totalBlocks = stat.getBlockCount();
    // Size in bytes is block count times block size: 1,000,000 blocks of 4096 bytes give
    // 4,096,000,000, held in a long.
    long totalRom = totalBlocks * blockSize;
    path = Environment.getDataDirectory();
    stat = new StatFs(path.getPath());
    blockSize = stat.getBlockSize();
    long availableBlocks = stat.getAvailableBlocks();
    // Uses the blocks available to apps, not the partition's total block count.
    long availRom = availableBlocks * blockSize;
    final Map<String, Object> memoryInfoMap = new HashMap();
    memoryInfoMap.put("key_total_memory", totalMem);
    memoryInfoMap.put("key_avail_memory", availMem);
    memoryInfoMap.put("key_total_rom", totalRom);
    memoryInfoMap.put("key_avail_rom", availRom);
    // For example, 4,000,000,000 total and 1,500,000,000 available leave 2,500,000,000 used.
    ImageFileUtils.usedMemory = totalMem - availMem;
  }
  
  public MemoryStatsTask(BoostManager boostManager) {
    this.boostManager = boostManager;
  }
}
