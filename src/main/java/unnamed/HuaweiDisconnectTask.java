/*
 * Runnable that disconnects the HuaweiApiClient it was built with each time it runs, so the call
 * can be scheduled like any task.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiDisconnectTask implements Runnable {
  public final HuaweiApiClient huaweiClient;

  public HuaweiDisconnectTask(final HuaweiApiClient huaweiClient) {
    this.huaweiClient = huaweiClient;
  }

  public void run() {
      huaweiClient.disconnect();
  }
}
