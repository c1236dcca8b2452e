/*
 * Callback that reports a clicked tree Node and its position.
 */
package com.renlelin.www.qyhmobile.listener;

import com.renlelin.www.qyhmobile.entity.Node;

public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);
}
