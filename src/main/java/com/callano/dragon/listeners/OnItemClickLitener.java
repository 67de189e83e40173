/*
 * Callback for a tap on a list item, given the tapped view and its position.
 */
package com.callano.dragon.listeners;

import android.view.View;

public interface OnItemClickLitener {
    void onItemClick(View view, int position);
}
