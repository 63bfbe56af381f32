/*
 * Scans the first quarter of scanner.dbItems, from 0 to chunkSize, through ScanHelper.scanRange.
 * It sends the returned entries to the scanner's handler as message 4, which marks chunk 0 done.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class ScanChunk0 implements Runnable {
    public final ScanWorker worker;
    public final int chunkSize;
    public final int end;

    public ScanChunk0(ScanWorker worker, int chunkSize, int end) {
        this.worker = worker;
        this.chunkSize = chunkSize;
        this.end = end;
    }

    @Override
    public void run() {

        List<SecondLevelGarbageInfo> res = worker.scanner.scanHelper.scanRange(worker.scanner.dbItems, 0, chunkSize, end);
        Message m = worker.scanner.handler.obtainMessage();
        m.obj = res;
        m.what = 4;
        worker.scanner.handler.sendMessage(m);
    }
}
