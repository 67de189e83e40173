// Stand-in for levylin's loader library (com.levylin.lib.net): the screen a loader works for.
package com.levylin.lib.net;

import com.levylin.lib.net.loader.DataLoader;

public interface INetworkView {
    /** Stops the screen's loader; it delivers nothing afterwards. */
    void destroyLoader();

    /** A new loader registers itself with its screen through this. */
    void setDataLoader(DataLoader loader);
}
