/*
 * Runs once a factory may be available: it asks the factory for a banner core, attaches the
 * banner's listener adapter, adds the core's view to the banner, reapplies settings stored on the
 * banner, then replays queued loadAD calls. A null factory skips all of this; any Throwable is
 * logged instead of rethrown, and the finally block calls access$3200 with true on every path.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class BannerView$1$1
  implements Runnable
{
  private BannerView$1 outer;
  private POFactory factory;

  BannerView$1$1(BannerView$1 outer, POFactory factory)
  {
    this.outer = outer;
    this.factory = factory;
  }
  
  public void run()
  {
    try
    {
      if (this.factory != null)
      {
        this.outer.bannerView.bannerCore = this.factory.getBannerView(this.outer.activity, this.outer.adSize, this.outer.appId, this.outer.posId);
        this.outer.bannerView.bannerCore.setAdListener(this.outer.bannerView.new ADListenerAdapter((byte) 0));
        this.outer.bannerView.addView(this.outer.bannerView.bannerCore.getView());
        BannerView.access$3200(this.outer.bannerView, true);
        // Each stored setting is pushed to the new core only when non-null, so unset options are
        // left untouched.
        if (this.outer.bannerView.downConfirmPolicy != null) {
          this.outer.bannerView.setDownConfirmPilicy(this.outer.bannerView.downConfirmPolicy);
        }
        if (this.outer.bannerView.refresh != null) {
          this.outer.bannerView.setRefresh(this.outer.bannerView.refresh);
        }
        if (this.outer.bannerView.rollAnimation != null) {
          this.outer.bannerView.setRollAnimation(this.outer.bannerView.rollAnimation);
        }
        if (this.outer.bannerView.showClose != null) {
          this.outer.bannerView.setShowClose(this.outer.bannerView.showClose);
        }
        // Replay the loadAD calls that were requested before the core was ready
        for (;;)
        {
          // The check runs after the decrement, so a count of 2 calls loadAD twice and leaves the
          // count at -1.
          int i = this.outer.bannerView.pendingLoadCount;
          this.outer.bannerView.pendingLoadCount = (i - 1);
          if (i <= 0) {
            break;
          }
          this.outer.bannerView.loadAD();
        }
        return;
      }
    }
    catch (Throwable th)
    {
      GDTLogger.e("Exception while init Banner Core", th);
      return;
    }
    finally
    {
      BannerView.access$3200(this.outer.bannerView, true);
    }
  }
}
