/*
 * Stand-in for Fragmentation (me.yokeyword, not served by any registry): what a fragment on the
 * fragment stack answers to: the back key, becoming visible or hidden to the user, and its first
 * showing.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ISupportFragment {

    /**
     * @return true when the fragment handled the back key; false passes it to its parent
     *         fragment and then to the activity
     */
    boolean onBackPressedSupport();

    /**
     * Called once, the first time the fragment is visible to the user.
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();
}
