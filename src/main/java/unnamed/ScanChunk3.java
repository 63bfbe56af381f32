/*
 * Scans scanner.dbItems from 3 * chunkSize to the list size, so it also takes the remainder left
 * by the integer division in ScanWorker, and sends the result as message 7. With 10 items,
 * chunkSize is 2 and this chunk gets the bounds 6 and 10.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class ScanChunk3 implements Runnable {
    public final ScanWorker worker;
    public final int chunkSize;
    public final int end;

    public ScanChunk3(ScanWorker worker, int chunkSize, int end) {
        this.worker = worker;
        this.chunkSize = chunkSize;
        this.end = end;
    }

    @Override
    public void run() {

        List<SecondLevelGarbageInfo> res = worker.scanner.scanHelper.scanRange(worker.scanner.dbItems, 3 * chunkSize, worker.scanner.dbItems.size(), end);
        Message m = worker.scanner.handler.obtainMessage();
        m.obj = res;
        m.what = 7;
        worker.scanner.handler.sendMessage(m);
    }
}
