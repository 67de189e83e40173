// Stand-in for levylin's loader library (com.levylin.lib.net): the states a load-state helper shows.
package com.levylin.lib.net.loader.helper.state;

public enum LoadState {
    CONTENT, LOADING, EMPTY, ERROR
}
