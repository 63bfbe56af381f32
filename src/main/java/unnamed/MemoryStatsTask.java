package unnamed;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class MemoryStatsTask implements Runnable {
  public final BoostManager monitor;

  @Override
  public final void run() {
    ActivityManager manager = (ActivityManager) monitor.appContext.getApplicationContext().getSystemService("activity");
    final long totalMem = StringDecoder.getMemoryInfo(manager).totalMem;
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    manager = (ActivityManager) monitor.appContext.getApplicationContext().getSystemService("activity");
    long availMem = StringDecoder.getMemoryInfo(manager).availMem;
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    File path = Environment.getDataDirectory();
    StatFs stat = new StatFs(path.getPath());
    long blockSize = stat.getBlockSize();
    long totalBlocks = stat.getBlockCount();
    long totalRom = totalBlocks * blockSize;
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    path = Environment.getDataDirectory();
    stat = new StatFs(path.getPath());
    blockSize = stat.getBlockSize();
    long availableBlocks = stat.getAvailableBlocks();
    long availRom = availableBlocks * blockSize;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    final Map<String, Object> memoryInfoMap = new HashMap();
    memoryInfoMap.put("key_total_memory", totalMem);
    memoryInfoMap.put("key_avail_memory", availMem);
    memoryInfoMap.put("key_total_rom", totalRom);
    memoryInfoMap.put("key_avail_rom", availRom);
    ImageFileUtils.usedMemory = totalMem - availMem;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }
  
  public MemoryStatsTask(BoostManager monitor) {
    this.monitor = monitor;
  }
}
