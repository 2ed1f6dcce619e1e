/*
 * Callback that receives only the position of a clicked item.
 */
package com.velrito.civilengineering.listener;

public interface ItemClickListener {
    void onItemClickGetPosition(int position);
}
