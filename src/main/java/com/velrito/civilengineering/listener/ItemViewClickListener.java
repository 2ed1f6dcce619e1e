/*
 * Click callback that receives the item's position and the clicked view.
 */
package com.velrito.civilengineering.listener;

import android.view.View;

public interface ItemViewClickListener {
    void onItemViewClickGetPosition(int position, View view);
}
