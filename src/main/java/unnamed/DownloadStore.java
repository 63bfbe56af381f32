/*
 * Storage contract for download records, keyed by an int id. Each FileDownloadModel holds a
 * download's status and byte counts, and each ConnectionModel holds a connection entry for a task.
 * The state callbacks (started, paused, error, failed, block complete) and the update methods
 * change a stored record. DownloadModelList is an iterable collection of models that supports
 * positional insert.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {
    void addTask(ConnectionModel task);

    void clear();

    void clearTask(int id);

    /**
     * Returns the connection entries stored for the given download id.
     */
    List<ConnectionModel> findTasks(int id);

    DownloadModelList getModelList();

    FileDownloadModel getModel(int id);

    void insert(FileDownloadModel model);

    void onBlockComplete(int id, int index, long offset);

    void onError(int id, Throwable throwable, long sofarBytes);

    void onFailed(int id, Throwable throwable);

    void onPaused(int id, long sofarBytes);

    void onStarted(int id);

    /**
     * The boolean result reports whether a record was removed.
     */
    boolean remove(int id);

    void updateSofarBytes(int id, long sofarBytes);

    void updateStatus(int id, int status);

    void updateTask(int id, String tag, long start, long end, int count);

    void updateTaskInfo(int id, long length, String tag, String name);

    void updateTotalBytes(int id, long totalBytes);

    void pause(int id);

    public interface DownloadModelList extends Iterable<FileDownloadModel> {

        void remove(FileDownloadModel model);

        void clear();

        void add(FileDownloadModel model);

        void addAt(int index, FileDownloadModel model);
    }
}
