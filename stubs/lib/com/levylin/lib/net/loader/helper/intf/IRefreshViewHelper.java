// Stand-in for levylin's loader library (com.levylin.lib.net): a pull-to-refresh view driving a loader.
package com.levylin.lib.net.loader.helper.intf;

import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;

public interface IRefreshViewHelper {
    /** Called when the user pulls to refresh. */
    void setOnRefreshListener(OnRefreshListener listener);

    /** The refresh finished: end the pull. */
    void refreshComplete();
}
