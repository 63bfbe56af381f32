/*
 * Fills scanner.memoryGarbages through ScanHelper.scanMemory unless a non-empty list is already
 * there, then sends message 1 so the handler sets memoryDone. An IOException leaves the list as it
 * was, but the message is still sent.
 */
package unnamed;

import java.io.IOException;

public class MemoryTask implements Runnable {
    public final ScanWorker worker;

    public MemoryTask(ScanWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        Tracker.Holder.INSTANCE.start("type_memory");
        if (worker.scanner.memoryGarbages == null || worker.scanner.memoryGarbages.size() == 0) {
            try {
                worker.scanner.memoryGarbages = worker.scanner.scanHelper.scanMemory(worker.index, true, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        worker.scanner.handler.sendEmptyMessage(1);
        Tracker.Holder.INSTANCE.end("type_memory");
    }
}
