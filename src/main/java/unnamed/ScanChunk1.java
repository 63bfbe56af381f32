/*
 * Scans the second quarter of scanner.dbItems, from chunkSize to 2 * chunkSize, through
 * ScanHelper.scanRange. It hands the result to the scanner's handler as message 5, which marks
 * chunk 1 done.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class ScanChunk1 implements Runnable {
    public final ScanWorker worker;
    public final int chunkSize;

    public ScanChunk1(ScanWorker worker, int chunkSize) {
        this.worker = worker;
        this.chunkSize = chunkSize;
    }

    @Override
    public void run() {

        List<SecondLevelGarbageInfo> res = worker.scanner.scanHelper.scanRange(worker.scanner.dbItems, chunkSize, 2 * chunkSize, chunkSize);
        Message m = worker.scanner.handler.obtainMessage();
        m.obj = res;
        m.what = 5;
        worker.scanner.handler.sendMessage(m);
    }
}
