/*
 * Scans the third quarter of scanner.dbItems, from 2 * chunkSize to 3 * chunkSize, through
 * ScanHelper.scanRange. It hands the result to the scanner's handler as message 6, which marks
 * chunk 2 done.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class ScanChunk2 implements Runnable {
    public final ScanWorker worker;
    public final int chunkSize;

    public ScanChunk2(ScanWorker worker, int chunkSize) {
        this.worker = worker;
        this.chunkSize = chunkSize;
    }

    @Override
    public void run() {
        List<SecondLevelGarbageInfo> res = worker.scanner.scanHelper.scanRange(worker.scanner.dbItems, 2 * chunkSize, 3 * chunkSize, chunkSize);
        Message m = worker.scanner.handler.obtainMessage();
        m.obj = res;
        m.what = 6;
        worker.scanner.handler.sendMessage(m);
    }
}
